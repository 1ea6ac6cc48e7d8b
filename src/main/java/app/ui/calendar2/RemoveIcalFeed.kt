package app.ui.calendar2

/**
 * Forwards the three strings unchanged to the repository's removeIcalFeed.
 */
internal suspend fun removeIcalFeed(viewModel: ScreenViewModel, adminId: String, adminPin: String, feedId: String) = viewModel.repository.removeIcalFeed(adminId, adminPin, feedId)
