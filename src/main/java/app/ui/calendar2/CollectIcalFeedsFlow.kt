package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Throws ClassCastException unless repository is a SalonDataRepository; the collector gets kind 0.
 */
suspend fun CollectIcalFeedsFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonDataRepository).icalFeedsState.collect(ViewStateCollector(viewModel, 0))
}
