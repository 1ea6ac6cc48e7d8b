package app.management

internal class ObserveLoadingJob(
    private val owner: EmployeeManagementViewModel
) {
    private val loadingState get() = owner.repository.loadingState

    suspend operator fun invoke() {
        // Runs until loadingState completes, passing each emission to StateFieldCollector tagged 0.
        loadingState.collect(
            StateFieldCollector(owner, 0)
        )
    }
}
