package app.management

internal class ChangeEmployeePinJob(
    private val owner: EmployeeManagementViewModel
) {
    suspend operator fun invoke(
        adminId: String,
        adminPin: String,
        employeeId: String,
        newPin: String
    ) {
        // The new pin is passed as typed, unchecked here; the server wants 4 to 8 digits.
        val result = owner.repository.changeEmployeePin(
            adminId = adminId,
            adminPin = adminPin,
            employeeId = employeeId,
            newPin = newPin
        )
        // On failure only the localized error is pushed; JobSucceeded follows success alone.
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(EmployeeManagementViewModel.errorMessage(owner, it.message)))
        }
        if (result.isSuccess) {
            owner.pushItem(JobSucceeded.INSTANCE)
        }
    }
}
