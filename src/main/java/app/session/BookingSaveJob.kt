/*
 * Creates one appointment through the owner's repository, then either closes the entry sheet,
 * which also clears the old error, or turns the failure's message into an Italian text in
 * appointmentError.
 */
package app.session

import app.data.model.Appointment

internal class BookingSaveJob(
    private val owner: BookingViewModel,
    private val request: Appointment,
) {

    suspend fun run() {
        val result = owner.repository
            .createAppointment(request)

        result.onSuccess {
            owner.setSheetOpen(false)
        }.onFailure { err ->
            val msg = err.message ?: ""
            // The first matching substring wins, so a message holding both employee_busy and
            // past_date shows the busy text; a null message becomes empty and gets the generic
            // text.
            val userMsg = when {
                msg.contains("employee_busy") || msg.contains("overlap") ->
                    "Lo stylist è già impegnato in questa fascia oraria."
                msg.contains("outside_hours") ->
                    "L'orario selezionato è fuori dall'orario di apertura."
                msg.contains("salon_closed") ->
                    "Il salone è chiuso in questa data."
                msg.contains("too_soon") ->
                    "Prenotazione troppo ravvicinata (minimo 2h di anticipo)."
                msg.contains("past_date") ->
                    "La data selezionata è nel passato."
                msg.contains("Sessione")    ->
                    "Sessione scaduta. Esci e rientra."
                else -> "Errore durante il salvataggio. Riprova."
            }
            owner.updateState { it.copy(appointmentError = userMsg) }
        }
    }
}
