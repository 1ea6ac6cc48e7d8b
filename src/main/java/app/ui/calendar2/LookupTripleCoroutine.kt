package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Throws ClassCastException unless owner.repository is a SalonDataRepository; arguments pass through
 * in order.
 */
internal suspend fun lookupTripleCoroutine(owner: ScreenViewModel, arg1: String, arg2: String, arg3: String) = (owner.repository as SalonDataRepository).deleteRoomPricing(arg1, arg2, arg3)
