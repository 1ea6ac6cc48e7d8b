package app.management

import app.data.model.WorkingDays

/**
 * Loaded screen state, matching ManagementViewModelState but without isLoading.
 */
data class Content(
    val services: List<Operation>,
    val workingDays: WorkingDays,
    val employees: List<Employee>
) : ManagementUiState()
