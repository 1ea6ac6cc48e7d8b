package app.ui.calendar2

/**
 * Forwards all arguments unchanged to the repository's upsertGuestSurcharge.
 */
internal suspend fun upsertGuestSurcharge(viewModel: ScreenViewModel, adminId: String, adminPin: String, roomId: String, guestsFrom: Int, surcharge: Int) = viewModel.repository.upsertGuestSurcharge(adminId, adminPin, roomId, guestsFrom, surcharge)
