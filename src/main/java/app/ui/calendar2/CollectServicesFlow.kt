package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Throws ClassCastException unless repository is a SalonDataRepository; the collector gets kind 3.
 */
suspend fun CollectServicesFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonDataRepository).servicesState.collect(ViewStateCollector(viewModel, 3))
}
