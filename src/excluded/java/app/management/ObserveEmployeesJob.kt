package app.management

internal class ObserveEmployeesJob(
    private val owner: ManagementViewModel
) {
    private val workingDaysState get() = owner.repository.workingDaysState

    suspend operator fun invoke() {
        // Runs until workingDaysState completes, passing each emission to FilterUpdateSink tagged
        // 2.
        workingDaysState.collect(
            FilterUpdateSink(owner, 2)
        )
    }
}
