package app.ui.calendar2

import app.salon.data.SalonDataRepository

/**
 * Eleven positional arguments go straight to updateRoom; swapping same-typed ones still compiles.
 */
internal suspend fun lookupSixStringCoroutine(owner: ScreenViewModel, arg1: String, arg2: String, arg3: String, arg4: String, arg5: String, arg6: String, arg7: Int, arg8: Int, arg9: Int, arg10: Int, arg11: Int) = (owner.repository as SalonDataRepository).updateRoom(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11)
