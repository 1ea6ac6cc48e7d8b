package app.management

import C6.B_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.O_2
import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.LookupSixStringCoroutine
import app.ui.calendar2.ScreenViewModel
import v6.h_2
import v6.o_2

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
        val adminId = admin!!.getIdValue()
        val adminPin = this.adminPin
        val roomId = defaults.getId()
        val properties = monthLabels
        // Each form state must hold a String; any other value throws ClassCastException here or
        // below.
        val name = h_2.g1(nameState.value as String).toString()
        val color = colorState.value as String
        val avatar = avatarState.value as String
        // Fields that do not parse as numbers fall back to the room's current values
        val i1 = o_2.v0(limit1State.value as String) ?: defaults.getMinGuestsValue()
        val i2 = o_2.v0(limit2State.value as String) ?: defaults.getMaxGuestsValue()
        val i3 = o_2.v0(limit3State.value as String) ?: defaults.getMinNightsValue()
        // Price and cleaning fee fall back to the room's own values, the same as the guest and
        // night limits.
        val i4 = o_2.v0(limit4State.value as String) ?: defaults.getPricePerNightValue()
        val i5 = o_2.v0(limit5State.value as String) ?: defaults.getCleaningFeeValue()
        // The values read above are fixed now; later edits to the form states do not reach this
        // call.
        B_2.y(
            O_2.g(service), null,
            LookupSixStringCoroutine(
                service, adminId, adminPin, roomId,
                name, color, avatar, i1, i2, i3, i4, i5
            ), 3
        )
    }
}
