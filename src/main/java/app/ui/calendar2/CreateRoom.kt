package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Needs a SalonDataRepository repository and hands over all arguments unchanged.
 */
suspend fun createRoom(
    viewModel: ScreenViewModel,
    adminId: String,
    adminPin: String,
    name: String,
    color: String,
    avatar: String,
    maxGuests: Int,
    pricePerNight: Int,
) = (viewModel.repository as SalonDataRepository).createRoom(adminId, adminPin, name, color, avatar, maxGuests, pricePerNight)
