package login

import app.data.model.Employee
import app.layout.SwitchLambda2

class LoginStateUpdater(@JvmField val container: FieldState, @JvmField val id: Int) : Function1<Any?, Unit> {
    override fun invoke(paramAny: Any?) {
        // id 0 expects an Employee and any other id expects a String. A wrong type throws
        // ClassCastException.
        when (this.id) {
            0 -> {
                val employee: Employee = paramAny as Employee
                val state = this.container.currentState
                if (state != null) {
                    // Choosing an employee clears the PIN and both flags. Nothing happens when
                    // there is no state.
                    this.container.updateState(
                            (state as LoginViewModelState).copy(
                                    selectedEmployee = employee,
                                    pin = "",
                                    isError = false,
                                    isVerifying = false
                            )
                    )
                }
            }
            else -> {
                val key: String = paramAny as String
                // Built before the null check but only applied when a state exists.
                val update = SwitchLambda2(
                        24, key, container,
                )
                val state = this.container.currentState
                if (state != null) {
                    update.invoke(state)
                }
            }
        }
    }
}
