package app.management

import C6.B_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.O_2
import app.data.model.ColorOption

class ServiceActionHandler(
    val canAct: Boolean,
    val viewModel: ManagementViewModel,
    val dialogState: MutableState<Boolean>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // kind 0 acts on a service, any other kind on an id
        when (kind) {
            0 -> {
            // Kind 0 must be paired with a ColorOption; anything else, null included, throws
            // ClassCastException.
            val svc = o as ColorOption
            if (!canAct) {
                setFlag(dialogState, true)
            } else {
                B_2.y(
                    O_2.g(viewModel), 
                    null, 
                    LoadRepositoryJob(viewModel, svc), 
                    3
                )
            }
        }
            else -> {
            // Other kinds need a String id; a null or non-String value throws.
            val id = o as String
            // Without permission the dialog is flagged instead, the same as for kind 0.
            if (!canAct) {
                setFlag(dialogState, true)
            } else {
                B_2.y(
                    O_2.g(viewModel), 
                    null,
                    RemoveEmployeeJob(viewModel, id), 
                    3
                )
            }
        }
        }
    }
}
