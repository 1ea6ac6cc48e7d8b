package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Throws ClassCastException unless repository is a SalonDataRepository; the collector gets kind 1.
 */
suspend fun CollectLoadingFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonDataRepository).loadingState.collect(ViewStateCollector(viewModel, 1))
}
