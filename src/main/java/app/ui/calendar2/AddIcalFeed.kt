package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Needs a SalonRepository2 repository and hands over all arguments unchanged.
 */
suspend fun addIcalFeed(
    viewModel: ScreenViewModel,
    adminId: String,
    adminPin: String,
    roomId: String,
    url: String,
    sourceName: String,
) = (viewModel.repository as SalonRepository2).addIcalFeed(adminId, adminPin, roomId, url, sourceName)
