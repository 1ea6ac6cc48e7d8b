package app.management

import app.data.model.ServiceItem
import app.data.model.Employee
import app.data.model.WorkingDays

/**
 * Holds the same three fields as Content, plus the isLoading flag.
 */
data class ManagementViewModelState(
    val services: List<ServiceItem>,
    val workingDays: WorkingDays,
    val employees: List<Employee>,
    val isLoading: Boolean
)

/** The public form of the state: EmptyContent while loading, then Content. */
fun present(state: ManagementViewModelState): ContentBase =
    if (state.isLoading) EmptyContent.INSTANCE else Content(state.services, state.workingDays, state.employees)
