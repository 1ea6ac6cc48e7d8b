/*
 * Inserts one daily room booking the same way the appointment save works: success closes the sheet
 * and clears the error, and failure maps the message to an Italian text in appointmentError.
 */
package app.session

import app.data.model.DailyBooking

internal class RoomBookingJob(
    private val owner: BookingViewModel,
    private val roomRequest: DailyBooking,
) {

    suspend fun run() {
        val result = owner.repository
            .insertAppointment(roomRequest)

        result.onSuccess {
            owner.setSheetOpen(false)
        }.onFailure { err ->
            val msg = err.message ?: ""
            // Matching is by substring in this order and the first hit wins; any unlisted or null
            // message falls to the generic save error.
            val userMsg = when {
                msg.contains("room_not_available") -> "La camera non è disponibile nel periodo selezionato."
                msg.contains("too_many_guests")    -> "Troppi ospiti per questa camera."
                msg.contains("month_not_available")-> "La struttura è chiusa in questo mese."
                msg.contains("past_date")          -> "La data di check-in è nel passato."
                msg.contains("invalid_dates")      -> "Le date selezionate non sono valide."
                msg.contains("Sessione")           -> "Sessione scaduta. Esci e rientra."
                else -> "Errore durante il salvataggio. Riprova."
            }
            owner.updateState { it.copy(appointmentError = userMsg) }
        }
    }
}
