package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Throws ClassCastException unless repository is a SalonDataRepository; the collector gets kind 4.
 */
suspend fun CollectWorkingDaysFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonDataRepository).workingDaysState.collect(ViewStateCollector(viewModel, 4))
}
