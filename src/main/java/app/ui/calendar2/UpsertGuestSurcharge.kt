package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Forwards to upsertGuestSurcharge; a repository that isn't SalonDataRepository throws
 * ClassCastException.
 */
internal suspend fun upsertGuestSurcharge(viewModel: ScreenViewModel, adminId: String, adminPin: String, roomId: String, guestsFrom: Int, surcharge: Int) = (viewModel.repository as SalonDataRepository).upsertGuestSurcharge(adminId, adminPin, roomId, guestsFrom, surcharge)
