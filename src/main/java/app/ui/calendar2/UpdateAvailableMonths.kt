package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * One flag per month, January first; the Result tells whether the server took it.
 */
internal suspend fun updateAvailableMonths(viewModel: ScreenViewModel, adminId: String, adminPin: String, months: List<Boolean>) = (viewModel.repository as SalonDataRepository).updateAvailableMonths(adminId, adminPin, months)
