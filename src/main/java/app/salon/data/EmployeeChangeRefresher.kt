package app.salon.data

import app.data.model.PeriodType
import kotlinx.coroutines.CancellationException

internal class EmployeeChangeRefresher(private val repo: SalonDataRepository) {
    suspend fun refresh() {
        // Any failure is swallowed and skips the remaining loads; a cancellation is passed on.
        try {
            // Loaded in every period mode.
            repo.loadEmployees()
            // Zimmerdaten nur im Tagesmodus nachladen
            if (repo.session.reportFrequencyState.value != PeriodType.DAILY) return
            repo.loadRooms()
            repo.loadRoomPricing()
            repo.loadGuestSurcharges()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
    }
}
