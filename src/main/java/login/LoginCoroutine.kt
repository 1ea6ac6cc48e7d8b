/*
 * Checks an entered PIN for one employee through the session repository, then clears the verifying
 * flag and either sets the error flag or emits LoginSuccess and registers for push.
 */
package login

import app.data.model.Employee

class LoginCoroutine(
    @JvmField val viewModel: EmployeeLoginViewModel,
    @JvmField val employee: Employee,
    @JvmField val enteredPin: String,
) {
    suspend operator fun invoke() {
        val verified: Employee? = try {
            viewModel.sessionRepository.verifyEmployeePin(employee.id, enteredPin)
        } catch (e: Exception) {
            null
        }

        val state = viewModel.current
        if (state != null) {
            viewModel.updateValue(state.copy(isVerifying = false))
        }
        if (verified == null) {
            val current = viewModel.current
            if (current != null) {
                viewModel.updateValue(current.copy(isError = true))
            }
        } else {
            viewModel.pushItem(LoginSuccess(verified))
            viewModel.pushRegistrar.register("android")
        }
    }
}
