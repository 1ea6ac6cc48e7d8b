package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Throws ClassCastException unless repository is a SalonRepository2; the collector gets kind 3.
 */
suspend fun CollectServicesFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonRepository2).servicesState.collect(ViewStateCollector(viewModel, 3))
}
