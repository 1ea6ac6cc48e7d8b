package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Throws ClassCastException unless repository is a SalonRepository2; the collector gets kind 5.
 */
suspend fun CollectRoomsFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonRepository2).roomsState.collect(ViewStateCollector(viewModel, 5))
}
