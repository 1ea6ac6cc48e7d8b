package app.management

internal class AddEmployeeJob(
    private val owner: ManagementViewModel
) {
    suspend operator fun invoke(
        operationId: String,
        employeeId: String,
        endDate: String
    ) {
        // Deactivates employeeId under operationId as of endDate.
        val result = owner.repository.deactivateEmployee(
            operationId = operationId,
            employeeId = employeeId,
            endDate = endDate
        )
        // Failure pushes the localized error; success alone pushes DefaultSource.
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(owner.localizeError(it.message)))
        }
        if (result.isSuccess) {
            owner.pushItem(DefaultSource)
        }
    }
}
