package app.management

import app.data.model.WorkingDays

internal class AssignEmployeeJob(
    private val owner: ManagementViewModel
) {
    suspend operator fun invoke(
        workingDays: WorkingDays,
        startDate: String,
        endDate: String
    ) {
        // The whole WorkingDays value is sent with the date range, unchecked here.
        val result = owner.repository.updateWorkingDays(
            workingDays = workingDays,
            startDate = startDate,
            endDate = endDate
        )
        // Failure pushes the localized error; DefaultSource is pushed only after success.
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(owner.localizeError(it.message)))
        }
        if (result.isSuccess) {
            owner.pushItem(DefaultSource)
        }
    }
}
