package app.management

import C6.B_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.O_2

class RoomFormCallback(
    val isAdmin: Boolean,
    val viewModel: ManagementViewModel,
    val dialogState: MutableState<Boolean>,
) : (String, String, Int, Int) -> Unit {
    override fun invoke(name: String, color: String, intValue: Int, intValue1: Int) {
        // Non-admins only get the dialog flag set, and no job is created.
        if (!isAdmin) {
            setFlag(dialogState, true)
        } else {
            B_2.y(
                O_2.g(viewModel), null,
                SetServiceTimesJob(viewModel, name, color, intValue, intValue1), 3
            )
        }
    }
}
