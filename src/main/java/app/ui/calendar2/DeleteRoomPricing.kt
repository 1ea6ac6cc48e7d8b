package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Throws ClassCastException unless owner.repository is a SalonRepository2; arguments pass through
 * in order.
 */
internal suspend fun deleteRoomPricing(viewModel: ScreenViewModel, adminId: String, adminPin: String, pricingId: String) = (viewModel.repository as SalonRepository2).deleteRoomPricing(adminId, adminPin, pricingId)
