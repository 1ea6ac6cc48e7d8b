/*
 * Handles a submitted service form: for an admin it starts AddServiceJob with the four form
 * values, and invoke itself returns without waiting for that job to finish.
 */
package app.management

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ServiceFormCallback(
    val isAdmin: Boolean,
    val viewModel: EmployeeManagementViewModel,
    val dialogState: MutableState<Boolean>,
) : (String, String, Int, Int) -> Unit {
    override fun invoke(name: String, color: String, priceEur: Int, durationMin: Int) {
        // Non-admins only get the dialog flag set, and no job is created.
        if (!isAdmin) {
            dialogState.value = true
        } else {
            // viewModelScope cancels this job when the view model is cleared.
            viewModel.viewModelScope.launch { AddServiceJob(viewModel)(name, color, priceEur, durationMin) }
        }
    }
}
