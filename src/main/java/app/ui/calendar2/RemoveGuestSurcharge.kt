package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Casts the repository, then passes all four arguments to removeGuestSurcharge in order.
 */
internal suspend fun removeGuestSurcharge(viewModel: ScreenViewModel, adminId: String, adminPin: String, roomId: String, guestsFrom: Int) = (viewModel.repository as SalonDataRepository).removeGuestSurcharge(adminId, adminPin, roomId, guestsFrom)
