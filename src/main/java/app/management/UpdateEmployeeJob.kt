package app.management

internal class UpdateEmployeeJob(
    private val owner: EmployeeManagementViewModel
) {
    suspend operator fun invoke(
        adminId: String,
        adminPin: String,
        employeeId: String,
        name: String,
        role: String,
        avatar: String,
        color: String,
        email: String?
    ) {
        // The fields are passed unchecked here, so empty or malformed values are left to the
        // server; no email is sent as an empty one.
        val result = owner.repository.updateEmployee(
            adminId = adminId,
            adminPin = adminPin,
            employeeId = employeeId,
            name = name,
            role = role,
            avatar = avatar,
            color = color,
            email = email.orEmpty()
        )
        // Failure pushes only the localized error; JobSucceeded is pushed on success alone, never
        // both.
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(EmployeeManagementViewModel.errorMessage(owner, it.message)))
        }
        if (result.isSuccess) {
            owner.pushItem(JobSucceeded.INSTANCE)
        }
    }
}
