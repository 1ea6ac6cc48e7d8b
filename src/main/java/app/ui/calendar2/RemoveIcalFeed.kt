package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Forwards the three strings unchanged to removeIcalFeed; other repository types fail the cast.
 */
internal suspend fun removeIcalFeed(viewModel: ScreenViewModel, adminId: String, adminPin: String, feedId: String) = (viewModel.repository as SalonDataRepository).removeIcalFeed(adminId, adminPin, feedId)
