package app.management

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.data.model.ServiceItem
import kotlinx.coroutines.launch

class ServiceActionHandler(
    val canAct: Boolean,
    val viewModel: EmployeeManagementViewModel,
    val dialogState: MutableState<Boolean>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // kind 0 acts on a service, any other kind on an id
        when (kind) {
            0 -> {
            // Kind 0 must be paired with a ServiceItem; anything else, null included, throws
            // ClassCastException.
            val svc = o as ServiceItem
            if (!canAct) {
                dialogState.value = true
            } else {
                viewModel.viewModelScope.launch { EditServiceJob(viewModel)(svc) }
            }
        }
            else -> {
            // Other kinds need a String id; a null or non-String value throws.
            val id = o as String
            // Without permission the dialog is flagged instead, the same as for kind 0.
            if (!canAct) {
                dialogState.value = true
            } else {
                viewModel.viewModelScope.launch { DeactivateServiceJob(viewModel)(id) }
            }
        }
        }
    }
}
