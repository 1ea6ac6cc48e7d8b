package app.management

internal class RemoveEmployeeJob(
    private val owner: ManagementViewModel
) {
    suspend operator fun invoke(employeeId: String) {
        val result = owner.repository.deactivateService(employeeId = employeeId)
        // Only failure is reported; success pushes nothing afterwards.
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(owner.localizeError(it.message)))
        }
    }
}
