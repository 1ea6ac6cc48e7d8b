package app.ui.calendar2

/**
 * The arguments pass through to the repository's deleteRoomPricing
 * in order.
 */
internal suspend fun deleteRoomPricing(viewModel: ScreenViewModel, adminId: String, adminPin: String, pricingId: String) = viewModel.repository.deleteRoomPricing(adminId, adminPin, pricingId)
