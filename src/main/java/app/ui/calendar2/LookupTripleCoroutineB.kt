package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Forwards the three strings unchanged to removeIcalFeed; other repository types fail the cast.
 */
internal suspend fun lookupTripleCoroutineB(owner: ScreenViewModel, arg1: String, arg2: String, arg3: String) = (owner.repository as SalonDataRepository).removeIcalFeed(arg1, arg2, arg3)
