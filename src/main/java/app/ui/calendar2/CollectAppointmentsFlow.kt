package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Throws ClassCastException unless repository is a SalonRepository2; the collector gets kind 2.
 */
suspend fun CollectAppointmentsFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonRepository2).appointmentsState.collect(ViewStateCollector(viewModel, 2))
}
