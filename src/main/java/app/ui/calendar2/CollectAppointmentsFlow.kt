package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Throws ClassCastException unless repository is a SalonDataRepository; the collector gets kind 2.
 */
suspend fun CollectAppointmentsFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonDataRepository).appointmentsState.collect(ViewStateCollector(viewModel, 2))
}
