package app.management

import app.data.model.ServiceItem

internal class EditServiceJob(
    private val owner: EmployeeManagementViewModel
) {
    suspend operator fun invoke(
        item: ServiceItem
    ) {
        // The ServiceItem is sent whole; failure shows a localized error, success pushes
        // JobSucceeded.
        val result = owner.repository.updateService(
            service = item
        )
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(EmployeeManagementViewModel.errorMessage(owner, it.message)))
        }
        if (result.isSuccess) {
            owner.pushItem(JobSucceeded.INSTANCE)
        }
    }
}
