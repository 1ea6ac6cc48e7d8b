package app.management

internal class CreateEmployeeJob(
    private val owner: EmployeeManagementViewModel
) {
    suspend operator fun invoke(
        adminId: String,
        adminPin: String,
        name: String,
        role: String,
        avatar: String,
        color: String,
        email: String?,
        pin: String
    ) {
        // The fields are passed unchecked here, so empty or malformed values are left to the
        // server; no email is sent as an empty one.
        val result = owner.repository.createEmployee(
            adminId = adminId,
            adminPin = adminPin,
            name = name,
            role = role,
            avatar = avatar,
            color = color,
            email = email.orEmpty(),
            pin = pin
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
