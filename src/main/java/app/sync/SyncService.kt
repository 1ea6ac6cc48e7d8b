package app.sync

import app.salon.data.SalonDataRepository
import app.salon.data.syncAll
import kotlinx.coroutines.coroutineScope

/** Reloads all of the salon's data in the repository, as the booking mode needs it. */
class SyncService(private val repository: SalonDataRepository) {
    suspend fun sync() {
        runCatching { coroutineScope { syncAll(repository) } }
    }
}
