package app.ui.components

import androidx.compose.runtime.MutableState
import app.data.model.Employee
import app.management.EmployeeFormParams

class PinSubmitCallback<T, P>(
    private val employee: Employee,
    private val result: MutableState<Pair<String, T>?>,
    private val pendingState: MutableState<P?>,
    private val kind: Int,
) : (Any?) -> Unit {

    // T is the payload type the caller's state holds: EmployeeFormParams for kind 0, else String.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // kind 0 expects EmployeeFormParams, anything else a String; a wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val params = value as EmployeeFormParams
                val id = employee.id
                // The payload is paired with employee.id, then the pending state is cleared.
                result.value = id to params as T
                pendingState.value = null
            }

            else -> {
                val confirmed = value as String
                val id = employee.id
                result.value = id to confirmed as T
                pendingState.value = null
            }
        }
    }

}
