package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * The list is star-typed, so element types are not checked here.
 */
internal suspend fun lookupListCoroutine(owner: ScreenViewModel, arg1: String, arg2: String, arg3: List<*>) { (owner.repository as SalonRepository2).updateAvailableMonths(arg1, arg2, arg3) }
