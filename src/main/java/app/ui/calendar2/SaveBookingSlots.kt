package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Needs a SalonDataRepository repository and hands over all arguments unchanged.
 */
suspend fun SaveBookingSlots(
    viewModel: ScreenViewModel,
    adminId: String,
    adminPin: String,
    name: String,
    color: String,
    avatar: String,
    maxGuests: Int,
    price: Int,
) = (viewModel.repository as SalonDataRepository).createRoom(adminId, adminPin, name, color, avatar, maxGuests, price)
