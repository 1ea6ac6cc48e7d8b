package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Throws ClassCastException unless repository is a SalonRepository2; the collector gets kind 4.
 */
suspend fun CollectWorkingDaysFlow(
    viewModel: ScreenViewModel,
) {
    (viewModel.repository as SalonRepository2).workingDaysState.collect(ViewStateCollector(viewModel, 4))
}
