package app.ui.calendar2

/**
 * Passes all four arguments to the repository's removeGuestSurcharge in order.
 */
internal suspend fun removeGuestSurcharge(viewModel: ScreenViewModel, adminId: String, adminPin: String, roomId: String, guestsFrom: Int) = viewModel.repository.removeGuestSurcharge(adminId, adminPin, roomId, guestsFrom)
