package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * One flag per month, January first; the Result tells whether the server took it.
 */
internal suspend fun lookupListCoroutine(owner: ScreenViewModel, arg1: String, arg2: String, arg3: List<Boolean>) = (owner.repository as SalonDataRepository).updateAvailableMonths(arg1, arg2, arg3)
