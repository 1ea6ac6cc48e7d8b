package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Throws ClassCastException unless repository is a SalonRepository2; the collector gets kind 1.
 */
suspend fun CollectLoadingFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonRepository2).loadingState.collect(ViewStateCollector(viewModel, 1))
}
