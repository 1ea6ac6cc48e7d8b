/*
 * Starts the salon data loads as concurrent child jobs in the given scope. Daily mode adds rooms
 * and pricing data, then loads daily bookings once those finish; otherwise services and
 * appointments load.
 */
package app.salon.data

import app.data.model.PeriodType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.syncAll(repository: SalonDataRepository) {
    val jobs = arrayListOf(
        launch { repository.loadWorkingDays() },
        launch { repository.loadEmployees() }
    )
    // The mode is read before loadSalon below refreshes it, so it comes from the last load.
    if (repository.session.reportFrequencyState.value == PeriodType.DAILY) {
        jobs += launch { repository.loadRooms() }
        jobs += launch { repository.loadGuestSurcharges() }
        jobs += launch { repository.loadRoomPricing() }
        jobs += launch { repository.loadIcalFeeds() }
        jobs.forEach { it.join() }
        repository.loadDailyBookings()
    } else {
        jobs += launch { repository.loadServices() }
        jobs += launch { repository.loadAppointments() }
        jobs.forEach { it.join() }
    }

    // Runs only after every job above has been joined.
    repository.loadSalon()
}
