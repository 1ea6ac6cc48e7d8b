package app.ui.components

import androidx.compose.runtime.MutableState
import app.data.model.Employee
import app.management.EmployeeFormParams

class PinSubmitCallback(
    private val repository: Employee,
    private val result: MutableState<Pair<String, Any>?>,
    private val pendingState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // kind 0 expects EmployeeFormParams, anything else a String; a wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val params = value as EmployeeFormParams
                val id = repository.idValue
                // The payload is paired with repository.idValue, then the pending state is
                // cleared.
                result.value = id to params
                pendingState.value = null
            }

            else -> {
                val confirmed = value as String
                val id = repository.idValue
                result.value = id to confirmed
                pendingState.value = null
            }
        }
    }

}
