package login


class CollectEmployeesCoroutine(@JvmField val container: EmployeeLoginViewModel) {
    /**
     * Suspends for as long as employeesState emits, putting each list into the state.
     */
    suspend operator fun invoke() {
        val employeesState = container.salonDataRepository.employeesState
        employeesState.collect { employees ->
            container.current?.let { container.updateValue(it.copy(employees = employees)) }
        }
    }
}
