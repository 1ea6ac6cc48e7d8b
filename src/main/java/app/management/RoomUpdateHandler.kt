/*
 * Handles a submitted PIN for a room edit. It closes the dialog state, then starts RoomUpdateJob
 * in the given scope with the PIN, the room, the optional admin and the edit states for name,
 * color, avatar, guest limits, minimum nights, price and cleaning fee.
 */
package app.management

import androidx.compose.runtime.MutableState
import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoomUpdateHandler(
    val scope: CoroutineScope,
    val dialogOpen: MutableState<Boolean>,
    val viewModel: ScreenViewModel,
    val admin: Employee?,
    val room: Room,
    val nameState: MutableState<String>,
    val colorState: MutableState<String>,
    val avatarState: MutableState<String>,
    val minGuestsState: MutableState<String>,
    val maxGuestsState: MutableState<String>,
    val minNightsState: MutableState<String>,
    val priceState: MutableState<String>,
    val cleaningFeeState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(pin: String) {
        // The PIN dialog (dialogOpen) is closed before the launch, and invoke returns without
        // waiting for the job.
        dialogOpen.value = false
        scope.launch {
            // The states are passed as MutableState objects rather than their current strings, so
            // invoke itself never reads them and the job reads their values when it runs.
            RoomUpdateJob(
                viewModel,
                admin,
                pin,
                room,
                nameState,
                colorState,
                avatarState,
                minGuestsState,
                maxGuestsState,
                minNightsState,
                priceState,
                cleaningFeeState
            ).run()
        }
    }
}
