package app.management

internal class UpdateServiceJob(
    private val owner: ManagementViewModel
) {
    suspend operator fun invoke(
        employeeId: String,
        pin: String,
        startDate: String,
        endDate: String
    ) {
        // The new pin and both dates are passed as strings, unparsed and unchecked here.
        val result = owner.repository.changeEmployeePin(
            employeeId = employeeId,
            pin = pin,
            startDate = startDate,
            endDate = endDate
        )
        // On failure only the localized error is pushed; DefaultSource follows success alone.
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(owner.localizeError(it.message)))
        }
        if (result.isSuccess) {
            owner.pushItem(DefaultSource)
        }
    }
}
