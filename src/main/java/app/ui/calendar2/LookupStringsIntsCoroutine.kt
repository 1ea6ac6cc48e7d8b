package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Five Int arguments share one type, so misordering them still compiles.
 */
internal suspend fun lookupStringsIntsCoroutine(owner: ScreenViewModel, arg1: String, arg2: String, arg3: String, arg4: String, arg5: Int, arg6: Int, arg7: Int, arg8: Int, arg9: Int) = (owner.repository as SalonDataRepository).updateRoomPricing(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9)
