package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Forwards to upsertGuestSurcharge; a repository that isn't SalonDataRepository throws
 * ClassCastException.
 */
internal suspend fun lookupStringsTwoIntsCoroutine(owner: ScreenViewModel, arg1: String, arg2: String, arg3: String, arg4: Int, arg5: Int) = (owner.repository as SalonDataRepository).upsertGuestSurcharge(arg1, arg2, arg3, arg4, arg5)
