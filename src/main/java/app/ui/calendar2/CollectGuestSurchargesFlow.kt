package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Throws ClassCastException unless repository is a SalonDataRepository; the collector gets kind 8.
 */
suspend fun CollectGuestSurchargesFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonDataRepository).guestSurchargesState.collect(ViewStateCollector(viewModel, 8))
}
