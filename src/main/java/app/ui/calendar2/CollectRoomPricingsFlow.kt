package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Throws ClassCastException unless repository is a SalonDataRepository; the collector gets kind 7.
 */
suspend fun CollectRoomPricingsFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonDataRepository).roomPricingState.collect(ViewStateCollector(viewModel, 7))
}
