package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Needs a SalonRepository2 repository and forwards all nine arguments unchanged in the same order.
 */
suspend fun createRoomPricing(
    viewModel: ScreenViewModel,
    adminId: String,
    adminPin: String,
    roomId: String,
    label: String,
    monthFrom: Int,
    dayFrom: Int,
    monthTo: Int,
    dayTo: Int,
    price: Int,
) = (viewModel.repository as SalonRepository2).createRoomPricing(
    adminId, adminPin, roomId, label, monthFrom, dayFrom, monthTo, dayTo, price
)
