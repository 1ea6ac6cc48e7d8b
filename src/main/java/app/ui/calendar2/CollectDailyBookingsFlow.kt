package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Throws ClassCastException unless repository is a SalonDataRepository; the collector gets kind 6.
 */
suspend fun CollectDailyBookingsFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonDataRepository).dailyBookingsState.collect(ViewStateCollector(viewModel, 6))
}
