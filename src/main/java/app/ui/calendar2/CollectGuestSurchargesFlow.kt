package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Throws ClassCastException unless repository is a SalonRepository2; the collector gets kind 8.
 */
suspend fun CollectGuestSurchargesFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonRepository2).guestSurchargesState.collect(ViewStateCollector(viewModel, 8))
}
