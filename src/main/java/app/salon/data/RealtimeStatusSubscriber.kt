/*
 * Only on SUBSCRIBED status, runs syncAll on the repository, swallowing failures but rethrowing
 * cancellation.
 */
package app.salon.data

import io.github.jan.supabase.realtime.RealtimeChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

internal class RealtimeStatusSubscriber(private val repo: SalonDataRepository) {
    suspend fun onStatus(status: RealtimeChannel.Status) {
        if (status == RealtimeChannel.Status.SUBSCRIBED) {
            try {
                // coroutineScope waits for syncAll's child coroutines and rethrows their failures
                // here.
                coroutineScope { syncAll(repo) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }
}
