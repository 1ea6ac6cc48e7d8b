package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Needs a SalonRepository2 repository and hands over all arguments unchanged.
 */
suspend fun SaveBookingSlots(
    viewModel: ScreenViewModel,
    name: String,
    type: String,
    description: String,
    floor: String,
    color: String,
    capacity: Int,
    price: Int,
) {
    (viewModel.repository as SalonRepository2).createRoom(name, type, description, floor, color, capacity, price)
}
