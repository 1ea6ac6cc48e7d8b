package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Forwards the three strings unchanged to removeIcalFeed; other repository types fail the cast.
 */
internal suspend fun removeIcalFeed(viewModel: ScreenViewModel, adminId: String, adminPin: String, feedId: String) = (viewModel.repository as SalonRepository2).removeIcalFeed(adminId, adminPin, feedId)
