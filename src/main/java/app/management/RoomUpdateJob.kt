package app.management

import androidx.compose.runtime.MutableState
import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.ScreenViewModel
import app.ui.calendar2.updateRoom

class RoomUpdateJob(
    val viewModel: ScreenViewModel,
    val admin: Employee?,
    val adminPin: String,
    val room: Room,
    val nameState: MutableState<*>,
    val colorState: MutableState<*>,
    val avatarState: MutableState<*>,
    val minGuestsState: MutableState<*>,
    val maxGuestsState: MutableState<*>,
    val minNightsState: MutableState<*>,
    val priceState: MutableState<*>,
    val cleaningFeeState: MutableState<*>,
) {
    suspend fun run() {
        // Throws NullPointerException when no admin is set, so this job must only be built for a
        // signed-in admin.
        val adminId = admin!!.id
        val adminPin = this.adminPin
        val roomId = room.id
        // Each form state must hold a String; any other value throws ClassCastException here or
        // below.
        val name = (nameState.value as String).trim()
        val color = colorState.value as String
        val avatar = avatarState.value as String
        // Fields that do not parse as numbers fall back to the room's current values
        val minGuests = (minGuestsState.value as String).toIntOrNull() ?: room.minGuests
        val maxGuests = (maxGuestsState.value as String).toIntOrNull() ?: room.maxGuests
        val minNights = (minNightsState.value as String).toIntOrNull() ?: room.minNights
        // Price and cleaning fee fall back to the room's own values, the same as the guest and
        // night limits.
        val pricePerNight = (priceState.value as String).toIntOrNull() ?: room.pricePerNight
        val cleaningFee = (cleaningFeeState.value as String).toIntOrNull() ?: room.cleaningFee
        // The values read above are fixed now; later edits to the form states do not reach this
        // call. A refusal reaches the screen as the view model's message.
        updateRoom(
            viewModel, adminId, adminPin, roomId,
            name, color, avatar, minGuests, maxGuests, minNights, pricePerNight, cleaningFee
        ).onFailure { viewModel.pushItem(roomErrorText(it)) }
    }
}
