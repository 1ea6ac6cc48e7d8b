package app.management

import androidx.compose.runtime.MutableState
import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.ScreenViewModel
import app.ui.calendar2.updateRoom

class RoomSubmitJob(
    val service: ScreenViewModel,
    val admin: Employee?,
    val adminPin: String,
    val defaults: Room,
    val nameState: MutableState<*>,
    val colorState: MutableState<*>,
    val avatarState: MutableState<*>,
    val limit1State: MutableState<*>,
    val limit2State: MutableState<*>,
    val limit3State: MutableState<*>,
    val limit4State: MutableState<*>,
    val limit5State: MutableState<*>,
) {
    suspend fun run() {
        // Throws NullPointerException when no admin is set, so this job must only be built for a
        // signed-in admin.
        val adminId = admin!!.id
        val adminPin = this.adminPin
        val roomId = defaults.id
        // Each form state must hold a String; any other value throws ClassCastException here or
        // below.
        val name = (nameState.value as String).trim()
        val color = colorState.value as String
        val avatar = avatarState.value as String
        // Fields that do not parse as numbers fall back to the room's current values
        val i1 = (limit1State.value as String).toIntOrNull() ?: defaults.minGuests
        val i2 = (limit2State.value as String).toIntOrNull() ?: defaults.maxGuests
        val i3 = (limit3State.value as String).toIntOrNull() ?: defaults.minNights
        // Price and cleaning fee fall back to the room's own values, the same as the guest and
        // night limits.
        val i4 = (limit4State.value as String).toIntOrNull() ?: defaults.pricePerNight
        val i5 = (limit5State.value as String).toIntOrNull() ?: defaults.cleaningFee
        // The values read above are fixed now; later edits to the form states do not reach this
        // call. A refusal reaches the screen as the view model's message.
        updateRoom(
            service, adminId, adminPin, roomId,
            name, color, avatar, i1, i2, i3, i4, i5
        ).onFailure { service.pushItem(roomErrorText(it)) }
    }
}
