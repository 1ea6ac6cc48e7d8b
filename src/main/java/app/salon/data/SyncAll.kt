package app.salon.data

import app.data.model.PeriodType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.syncAll(repository: SalonRepository2) {
    val jobs = arrayListOf(
        launch { repository.loadWorkingDays() },
        launch { repository.loadEmployees() }
    )
    // The mode is read once here; a change during the sync does not switch branches.
    if (repository.session.reportFrequencyState.value == PeriodType.DAILY) {
        jobs += launch { repository.loadBookings() }
        jobs += launch { repository.loadCalendarCapacity() }
        jobs += launch { repository.loadRoomPricings() }
        jobs += launch { repository.loadTimeSlots() }
        // Availability is loaded only after every DAILY load has finished.
        jobs.forEach { it.join() }
        repository.loadAvailability()
    } else {
        jobs += launch { repository.loadTimeOffs() }
        jobs += launch { repository.loadRecurringOffs() }
        jobs.forEach { it.join() }
    }

    // Runs only after all branch jobs have joined.
    repository.refreshSalonInfo()
}
