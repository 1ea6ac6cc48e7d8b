package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Throws ClassCastException unless repository is a SalonRepository2; the collector gets kind 7.
 */
suspend fun CollectRoomPricingsFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonRepository2).roomPricingState.collect(ViewStateCollector(viewModel, 7))
}
