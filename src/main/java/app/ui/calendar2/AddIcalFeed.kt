package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Needs a SalonDataRepository repository and hands over all arguments unchanged.
 */
suspend fun addIcalFeed(
    viewModel: ScreenViewModel,
    adminId: String,
    adminPin: String,
    roomId: String,
    url: String,
    sourceName: String,
) = (viewModel.repository as SalonDataRepository).addIcalFeed(adminId, adminPin, roomId, url, sourceName)
