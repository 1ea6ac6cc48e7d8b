package app.management

internal class DeactivateEmployeeJob(
    private val owner: EmployeeManagementViewModel
) {
    suspend operator fun invoke(
        adminId: String,
        adminPin: String,
        employeeId: String
    ) {
        // Deactivates employeeId, confirmed by the admin adminId with adminPin.
        val result = owner.repository.deactivateEmployee(
            adminId = adminId,
            adminPin = adminPin,
            employeeId = employeeId
        )
        // Failure pushes the localized error; success alone pushes JobSucceeded.
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(EmployeeManagementViewModel.errorMessage(owner, it.message)))
        }
        if (result.isSuccess) {
            owner.pushItem(JobSucceeded.INSTANCE)
        }
    }
}
