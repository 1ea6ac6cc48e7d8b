package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Eleven positional arguments go straight to updateRoom; swapping same-typed ones still compiles.
 */
internal suspend fun updateRoom(viewModel: ScreenViewModel, adminId: String, adminPin: String, roomId: String, name: String, color: String, avatar: String, minGuests: Int, maxGuests: Int, minNights: Int, pricePerNight: Int, cleaningFee: Int) = (viewModel.repository as SalonDataRepository).updateRoom(adminId, adminPin, roomId, name, color, avatar, minGuests, maxGuests, minNights, pricePerNight, cleaningFee)
