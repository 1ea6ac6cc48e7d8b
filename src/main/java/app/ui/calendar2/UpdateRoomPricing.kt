/*
 * Hands the credentials, pricing id, label, date range and price unchanged to the repository's
 * updateRoomPricing.
 */
package app.ui.calendar2

internal suspend fun updateRoomPricing(viewModel: ScreenViewModel, adminId: String, adminPin: String, pricingId: String, label: String, monthFrom: Int, dayFrom: Int, monthTo: Int, dayTo: Int, price: Int) = viewModel.repository.updateRoomPricing(adminId, adminPin, pricingId, label, monthFrom, dayFrom, monthTo, dayTo, price)
