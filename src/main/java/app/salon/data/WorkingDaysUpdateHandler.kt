/*
 * Returns a realtime callback that ignores the action and reloads working days, dropping every
 * failure except cancellation.
 */
package app.salon.data

import io.github.jan.supabase.realtime.PostgresAction
import kotlinx.coroutines.CancellationException

// Postgres Real-time: Arbeitstage geändert
internal fun workingDaysUpdateHandler(repo: SalonDataRepository): suspend (PostgresAction) -> Unit = {
    try { repo.loadWorkingDays() }
    catch (e: CancellationException) {
        // Cancellation must propagate so the coroutine can stop.
        throw e
    }
    catch (e: Exception) {
    }
}
