package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Throws ClassCastException unless repository is a SalonDataRepository; the collector gets kind 5.
 */
suspend fun CollectRoomsFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonDataRepository).roomsState.collect(ViewStateCollector(viewModel, 5))
}
