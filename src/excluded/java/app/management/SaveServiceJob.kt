package app.management

internal class SaveServiceJob(
    private val owner: ManagementViewModel
) {
    suspend operator fun invoke(
        firstName: String,
        lastName: String,
        phone: String,
        email: String,
        street: String,
        zip: String,
        city: String,
        startDate: String
    ) {
        // All eight fields are passed as strings, unchecked here, so empty or malformed values are
        // left to the repository.
        val result = owner.repository.updateEmployee(
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            email = email,
            street = street,
            zip = zip,
            city = city,
            startDate = startDate
        )
        // Failure pushes only the localized error; DefaultSource is pushed on success alone, never
        // both.
        result.exceptionOrNull()?.let {
            owner.pushItem(ShowError(owner.localizeError(it.message)))
        }
        if (result.isSuccess) {
            owner.pushItem(DefaultSource)
        }
    }
}
