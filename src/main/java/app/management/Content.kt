package app.management

import app.data.model.ColorOption
import app.data.model.Employee
import app.data.model.WorkingDays

/**
 * Loaded screen state, matching ManagementViewModelState but without isLoading.
 */
data class Content(
    val services: List<ColorOption>,
    val workingDays: WorkingDays,
    val employees: List<Employee>
) : ContentBase()
