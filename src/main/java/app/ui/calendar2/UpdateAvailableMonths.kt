package app.ui.calendar2

/**
 * One flag per month, January first; the Result tells whether the server took it.
 */
internal suspend fun updateAvailableMonths(viewModel: ScreenViewModel, adminId: String, adminPin: String, months: List<Boolean>) = viewModel.repository.updateAvailableMonths(adminId, adminPin, months)
