package login

import app.data.model.Employee

class LoginCoroutine(@JvmField val salonRepository: FieldState,
                                               @JvmField val employeeId: Employee,
                                               @JvmField val enteredPin: String) {
    suspend operator fun invoke() {
        // Any Exception during verification is handled like a wrong PIN.
        val verified: Employee? = try {
            `salonRepository`.employeeRepository.verifyEmployeePin(`employeeId`.id, `enteredPin`) as Employee?
        } catch (e: Exception) {
            null
        }

        val container = `salonRepository`

        val state = `container`.current
        if (state != null) {
            // isVerifying is cleared first on both outcomes. State is read again below, so the
            // error update keeps it false.
            `container`.updateValue((state as LoginViewModelState).copy(isVerifying = false))
        }
        if (verified == null) {
            val current = `salonRepository`.current
            if (current != null) {
                `salonRepository`.updateValue((current as LoginViewModelState).copy(isError = true))
            }
        } else {
            // LoginSuccess is pushed before push registration.
            `salonRepository`.pushItem(LoginSuccess(verified))
            `salonRepository`.pushRegistrar.register("android")
        }
    }
}
