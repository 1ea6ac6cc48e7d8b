package app.salon.data

import app.data.model.PeriodType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Poll-Schleife: solange der Scope aktiv ist, wird alle 30 s je nach
 * Zeitraum-Typ die Verfuegbarkeit bzw. die Termine neu geladen.
 * Fehler eines Durchlaufs werden ignoriert.
 */
class TrialPollLoop(private val owner: SalonDataRepository) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // Waiting first means the first reload comes 30 s after start. Cancellation here,
            // outside the try, ends the loop.
            delay(30_000L)
            // Swallowing errors keeps one failed reload from stopping later cycles.
            try {
                if (owner.session.reportFrequencyState.value ==
                    PeriodType.DAILY
                ) {
                    owner.loadDailyBookings()
                } else {
                    owner.loadAppointments()
                }
            } catch (e: Exception) {
                // Aussetzer unbemerkt; naechster Zyklus
            }
        }
    }
}
