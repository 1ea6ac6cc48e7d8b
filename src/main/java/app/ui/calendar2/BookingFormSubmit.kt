/*
 * Reads the booking form's current state when invoked and hands a new DailyBooking to onSubmit,
 * with an empty id and the totalEur fixed at construction.
 */
package app.ui.calendar2

import androidx.compose.runtime.MutableState
import app.data.model.DailyBooking
import app.data.model.Room

class BookingFormSubmit
(
    private val onSubmit: (DailyBooking) -> Unit,
    private val totalEur: Int,
    private val selectedRoom: MutableState<Room?>,
    private val checkIn: MutableState<String?>,
    private val checkOut: MutableState<String?>,
    private val guests: MutableState<Int>,
    private val clientName: MutableState<String>,
    private val clientPhone: MutableState<String>,
    private val notes: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Room, check-in and check-out must be set before invoking, or the !! throws
        // NullPointerException.
        val roomId = selectedRoom.value!!.id
        val checkInDate = checkIn.value!!
        val checkOutDate = checkOut.value!!
        val numGuests = guests.value
        val name = clientName.value.trim()
        val phone = clientPhone.value.trim()
        // Whitespace-only notes become null, while an empty name or phone stays an empty string.
        val note = notes.value.trim().ifEmpty { null }
        onSubmit(DailyBooking("", roomId, checkInDate, checkOutDate, numGuests, name, phone, note, totalEur))
    }
}
