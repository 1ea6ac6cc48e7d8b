package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Needs a SalonRepository2 repository and hands over all arguments unchanged.
 */
suspend fun SaveBookingText(
    viewModel: ScreenViewModel,
    roomId: String,
    name: String,
    url: String,
    label: String,
    note: String,
) {
    (viewModel.repository as SalonRepository2).addIcalFeed(roomId, name, url, label, note)
}
