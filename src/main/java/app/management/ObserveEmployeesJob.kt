package app.management

internal class ObserveEmployeesJob(
    private val owner: EmployeeManagementViewModel
) {
    private val employeesState get() = owner.repository.employeesState

    suspend operator fun invoke() {
        // Runs until employeesState completes, passing each emission to StateFieldCollector tagged 3.
        employeesState.collect(
            StateFieldCollector(owner, 3)
        )
    }
}
