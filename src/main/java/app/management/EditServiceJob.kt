package app.management

import app.data.model.ColorOption

internal class EditServiceJob(
    private val owner: EmployeeManagementViewModel
) {
    suspend operator fun invoke(
        item: ColorOption
    ) {
        // The ColorOption is sent whole; failure shows a localized error, success pushes
        // DefaultSource.
        val result = owner.repository.updateService(
            service = item
        )
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(EmployeeManagementViewModel.errorMessage(owner, it.message)))
        }
        if (result.isSuccess) {
            owner.pushItem(DefaultSource.INSTANCE)
        }
    }
}
