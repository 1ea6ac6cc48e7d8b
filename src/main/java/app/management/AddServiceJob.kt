package app.management

internal class AddServiceJob(
    private val owner: EmployeeManagementViewModel
) {
    suspend operator fun invoke(
        name: String,
        color: String,
        priceEur: Int,
        durationMin: Int
    ) {
        val result = owner.repository.createService(
            name = name,
            color = color,
            priceEur = priceEur,
            durationMin = durationMin
        )
        // Failure shows the localized message and success pushes JobSucceeded, so exactly one
        // item follows each call.
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(EmployeeManagementViewModel.errorMessage(owner, it.message)))
        }
        if (result.isSuccess) {
            owner.pushItem(JobSucceeded.INSTANCE)
        }
    }
}
