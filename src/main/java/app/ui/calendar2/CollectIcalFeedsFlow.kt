package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Throws ClassCastException unless repository is a SalonRepository2; the collector gets kind 0.
 */
suspend fun CollectIcalFeedsFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonRepository2).icalFeedsState.collect(ViewStateCollector(viewModel, 0))
}
