/*
 * Waits 700 ms, then empties the PIN and clears the error in the view model's latest state; does
 * nothing if the captured content had no error.
 */
package login

import kotlinx.coroutines.delay

class ClearErrorAfterDelay(
    @JvmField val content: LoginContentState,
    @JvmField val container: EmployeeLoginViewModel
) {
    suspend operator fun invoke() {
        if (!this.content.isError) {
            return
        }
        delay(700L)
        val state = this.container.current
        if (state != null) {
            this.container.updateValue(state.copy(pin = "", isError = false))
        }
    }
}
