package app.management

internal class ObserveWorkingDaysJob(
    private val owner: ManagementViewModel
) {
    private val employeesState get() = owner.repository.employeesState

    suspend operator fun invoke() {
        // Runs until employeesState completes, passing each emission to FilterUpdateSink tagged 1.
        employeesState.collect(
            FilterUpdateSink(owner, 1)
        )
    }
}
