/*
 * Forwards the admin credentials and every room field, unchanged and in order, to the screen view
 * model's repository updateRoom.
 */
package app.ui.calendar2

internal suspend fun updateRoom(viewModel: ScreenViewModel, adminId: String, adminPin: String, roomId: String, name: String, color: String, avatar: String, minGuests: Int, maxGuests: Int, minNights: Int, pricePerNight: Int, cleaningFee: Int) = viewModel.repository.updateRoom(adminId, adminPin, roomId, name, color, avatar, minGuests, maxGuests, minNights, pricePerNight, cleaningFee)
