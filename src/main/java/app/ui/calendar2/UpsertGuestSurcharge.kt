package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Forwards to upsertGuestSurcharge; a repository that isn't SalonRepository2 throws
 * ClassCastException.
 */
internal suspend fun upsertGuestSurcharge(viewModel: ScreenViewModel, adminId: String, adminPin: String, roomId: String, guestsFrom: Int, surcharge: Int) = (viewModel.repository as SalonRepository2).upsertGuestSurcharge(adminId, adminPin, roomId, guestsFrom, surcharge)
