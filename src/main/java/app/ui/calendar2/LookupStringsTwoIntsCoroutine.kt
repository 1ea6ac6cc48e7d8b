package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Forwards to upsertGuestSurcharge; a repository that isn't SalonRepository2 throws
 * ClassCastException.
 */
internal suspend fun lookupStringsTwoIntsCoroutine(owner: ScreenViewModel, arg1: String, arg2: String, arg3: String, arg4: Int, arg5: Int) = (owner.repository as SalonRepository2).upsertGuestSurcharge(arg1, arg2, arg3, arg4, arg5)
