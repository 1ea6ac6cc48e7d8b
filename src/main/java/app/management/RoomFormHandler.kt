package app.management

import androidx.compose.runtime.MutableState
import app.data.model.Employee
import app.ui.calendar2.ScreenViewModel

class RoomFormHandler(
    private val dialogOpen: MutableState<Boolean>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val viewModel: ScreenViewModel,
    private val session: Employee?,
    private val resultState: MutableState<((String) -> Unit)?>,
) : Function5<String, String, String, Int, Int, Unit> {
    override fun invoke(name: String, color: String, avatar: String, maxGuests: Int, price: Int) {
        // Closes the room dialog and stores a handler that waits for the PIN before creating
        // the room.
        dialogOpen.value = false
        resultState.value = RoomCreateHandler(scope, viewModel, session, name, color, avatar, maxGuests, price)
    }
}
