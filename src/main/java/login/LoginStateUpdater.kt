package login

import app.data.model.Employee
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoginStateUpdater(@JvmField val container: EmployeeLoginViewModel, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(keyOrEmployee: Any?) {
        // kind 0 expects an Employee and any other kind expects a String. A wrong type throws
        // ClassCastException.
        when (this.kind) {
            0 -> {
                val employee: Employee = keyOrEmployee as Employee
                val state = this.container.current
                if (state != null) {
                    // Choosing an employee clears the PIN and both flags. Nothing happens when
                    // there is no state.
                    this.container.updateValue(
                            state.copy(
                                    selectedEmployee = employee,
                                    pin = "",
                                    isError = false,
                                    isVerifying = false
                            )
                    )
                }
            }
            else -> {
                // Keypad input: backspace drops the last digit, a fourth digit starts verification.
                val key: String = keyOrEmployee as String
                val state = this.container.current ?: return
                val code = state.pin
                // Input is ignored while the PIN is being verified.
                if (!state.isVerifying) {
                    if (key == "\u232b") {
                        val lastIndex = code.length - 1
                        container.updateValue(state.copy(pin = code.take(if (lastIndex >= 0) lastIndex else 0), isError = false))
                    } else {
                        val entered = code + key
                        // A key that would make the code longer than four characters is dropped.
                        if (entered.length <= 4) {
                            container.updateValue(state.copy(pin = entered, isError = false))
                            if (entered.length == 4) {
                                // Throws when no employee is selected at the moment the fourth
                                // digit is entered.
                                val account = state.selectedEmployee!!
                                container.updateValue(container.current!!.copy(isVerifying = true))
                                // Verification runs in the view model's scope with the four-digit
                                // code just entered.
                                container.viewModelScope.launch { LoginCoroutine(container, account, entered).invoke() }
                            }
                        }
                    }
                }
            }
        }
    }
}
