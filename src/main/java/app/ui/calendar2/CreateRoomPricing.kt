package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Needs a SalonDataRepository repository and forwards all nine arguments unchanged in the same order.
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
) = (viewModel.repository as SalonDataRepository).createRoomPricing(
    adminId, adminPin, roomId, label, monthFrom, dayFrom, monthTo, dayTo, price
)
