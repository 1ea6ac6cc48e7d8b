package app.management

internal class ObserveServicesJob(
    private val owner: EmployeeManagementViewModel
) {
    private val servicesState get() = owner.repository.servicesState

    suspend operator fun invoke() {
        // Runs until servicesState completes, passing each emission to StateFieldCollector tagged 1.
        servicesState.collect(
            StateFieldCollector(owner, 1)
        )
    }
}
