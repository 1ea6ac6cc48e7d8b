package app.ui.calendar2

import app.salon.data.SalonRepository2

/**
 * Throws ClassCastException unless owner.repository is a SalonRepository2; arguments pass through
 * in order.
 */
internal suspend fun lookupTripleCoroutine(owner: ScreenViewModel, arg1: String, arg2: String, arg3: String) = (owner.repository as SalonRepository2).deleteRoomPricing(arg1, arg2, arg3)
