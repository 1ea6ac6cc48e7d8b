package app.management

internal class ObserveWorkingDaysJob(
    private val owner: EmployeeManagementViewModel
) {
    private val workingDaysState get() = owner.repository.workingDaysState

    suspend operator fun invoke() {
        // Runs until workingDaysState completes, passing each emission to StateFieldCollector tagged
        // 2.
        workingDaysState.collect(
            StateFieldCollector(owner, 2)
        )
    }
}
