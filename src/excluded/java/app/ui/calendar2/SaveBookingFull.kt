package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Needs a SalonRepository2 repository and forwards all nine arguments unchanged in the same order.
 */
suspend fun SaveBookingFull(
    viewModel: ScreenViewModel,
    roomId: String,
    name: String,
    startDate: String,
    endDate: String,
    price: Int,
    weekendPrice: Int,
    minNights: Int,
    maxGuests: Int,
    priority: Int,
) {
    (viewModel.repository as SalonRepository2).createRoomPricing(
        roomId, name, startDate, endDate, price, weekendPrice, minNights, maxGuests, priority
    )
}
