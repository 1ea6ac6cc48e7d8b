package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Throws ClassCastException unless repository is a SalonRepository2; the collector gets kind 6.
 */
suspend fun CollectDailyBookingsFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonRepository2).dailyBookingsState.collect(ViewStateCollector(viewModel, 6))
}
