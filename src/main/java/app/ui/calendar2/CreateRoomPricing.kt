package app.ui.calendar2

/**
 * Forwards all nine arguments unchanged, in the same order, to the repository's createRoomPricing.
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
) = viewModel.repository.createRoomPricing(
    adminId, adminPin, roomId, label, monthFrom, dayFrom, monthTo, dayTo, price
)
