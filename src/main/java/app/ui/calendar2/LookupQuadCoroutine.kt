package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Casts the repository, then passes all four arguments to removeGuestSurcharge in order.
 */
internal suspend fun lookupQuadCoroutine(owner: ScreenViewModel, arg1: String, arg2: String, arg3: String, arg4: Int) = (owner.repository as SalonDataRepository).removeGuestSurcharge(arg1, arg2, arg3, arg4)
