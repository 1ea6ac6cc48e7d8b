/*
 * Turns a three-argument callback into a background job for detailRoom. The variant set at
 * construction decides how the untyped arguments are cast and whether a FeedAddJob or a
 * SurchargeSaveJob is launched in scope. A caller passing the wrong types fails at the casts with
 * ClassCastException before any job starts.
 */
package app.management

import app.ui.calendar2.ScreenViewModel
import app.data.model.Employee
import app.data.model.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// variant 0 takes (url, source, pin), otherwise (Int, Int, pin)
class PinCallbackHandler(
    val scope: CoroutineScope,
    val actions: ScreenViewModel,
    val currentAdmin: Employee?,
    val detailRoom: Room,
    val variant: Int,
) : (Any, Any, Any) -> Unit {
    override fun invoke(a: Any, b: Any, c: Any) {
        when (variant) {
            0 -> {
                val url = a as String
                val source = b as String
                val pin = c as String
                // The request runs in scope, so invoke returns before the job completes.
                scope.launch { FeedAddJob(actions, currentAdmin, pin, detailRoom, url, source).execute() }
            }
            else -> {
                // Every nonzero variant lands here, so a and b must be boxed Ints or this cast
                // throws.
                val guestCount = a as Int
                val amount = b as Int
                val pin = c as String
                scope.launch { SurchargeSaveJob(actions, currentAdmin, pin, detailRoom, guestCount, amount).execute() }
            }
        }
    }
}
