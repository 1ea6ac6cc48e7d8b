package app.management

import app.data.model.WorkingDays

/**
 * Holds the same three fields as Content, plus the isLoading flag.
 */
data class ManagementViewModelState(
    val services: List<Operation>,
    val workingDays: WorkingDays,
    val employees: List<Employee>,
    val isLoading: Boolean
)
