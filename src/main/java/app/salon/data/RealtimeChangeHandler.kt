package app.salon.data

import app.data.model.PeriodType
import io.github.jan.supabase.realtime.PostgresAction
import kotlinx.coroutines.CancellationException

/**
 * Callback bei einem Realtime-Event: laedt je nach Zeitraum-Typ die
 * Verfuegbarkeit bzw. die Termine neu. Fehler werden ignoriert.
 */
class RealtimeChangeHandler(private val owner: SalonDataRepository) {
    /**
     * action is never read. Every event triggers the same reload for the current period type.
     */
    suspend fun onChange(action: PostgresAction) {
        // Reload errors never propagate out of the callback; a cancellation does.
        try {
            if (owner.session.reportFrequencyState.value ==
                PeriodType.DAILY
            ) {
                owner.loadDailyBookings()
            } else {
                owner.loadAppointments()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) { }
    }
}
