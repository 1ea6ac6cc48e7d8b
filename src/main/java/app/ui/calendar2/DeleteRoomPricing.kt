package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Throws ClassCastException unless viewModel.repository is a SalonDataRepository; arguments pass through
 * in order.
 */
internal suspend fun deleteRoomPricing(viewModel: ScreenViewModel, adminId: String, adminPin: String, pricingId: String) = (viewModel.repository as SalonDataRepository).deleteRoomPricing(adminId, adminPin, pricingId)
