package app.management

import app.data.model.ColorOption

internal class LoadRepositoryJob(
    private val owner: ManagementViewModel
) {
    suspend operator fun invoke(
        item: ColorOption
    ) {
        // The ColorOption is sent whole; failure shows a localized error, success pushes
        // DefaultSource.
        val result = owner.repository.updateService(
            item = item
        )
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(owner.localizeError(it.message)))
        }
        if (result.isSuccess) {
            owner.pushItem(DefaultSource)
        }
    }
}
