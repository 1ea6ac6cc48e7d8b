package app.ui.calendar2

/**
 * Hands over all arguments unchanged to the repository's addIcalFeed.
 */
suspend fun addIcalFeed(
    viewModel: ScreenViewModel,
    adminId: String,
    adminPin: String,
    roomId: String,
    url: String,
    sourceName: String,
) = viewModel.repository.addIcalFeed(adminId, adminPin, roomId, url, sourceName)
