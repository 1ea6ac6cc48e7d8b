package app.management

internal class SetServiceTimesJob(
    private val owner: ManagementViewModel
) {
    suspend operator fun invoke(
        name: String,
        email: String,
        role: Int,
        pin: Int
    ) {
        val result = owner.repository.createService(
            name = name,
            email = email,
            role = role,
            pin = pin
        )
        // Failure shows the localized message and success pushes DefaultSource, so exactly one
        // item follows each call.
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(owner.localizeError(it.message)))
        }
        if (result.isSuccess) {
            owner.pushItem(DefaultSource)
        }
    }
}
