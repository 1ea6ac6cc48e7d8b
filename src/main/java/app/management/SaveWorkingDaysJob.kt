package app.management

import app.data.model.WorkingDays

internal class SaveWorkingDaysJob(
    private val owner: EmployeeManagementViewModel
) {
    suspend operator fun invoke(
        workingDays: WorkingDays,
        adminId: String,
        adminPin: String
    ) {
        // The whole WorkingDays value is sent with the admin's id and PIN, unchecked here.
        val result = owner.repository.updateWorkingDays(
            workingDays = workingDays,
            adminId = adminId,
            adminPin = adminPin
        )
        // Failure pushes the localized error; JobSucceeded is pushed only after success.
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(EmployeeManagementViewModel.errorMessage(owner, it.message)))
        }
        if (result.isSuccess) {
            owner.pushItem(JobSucceeded.INSTANCE)
        }
    }
}
