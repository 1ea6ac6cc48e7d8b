/*
 * Performs the action chosen by kind, casting target and arg to the types that kind needs; other
 * kinds do nothing.
 */
package app.ui.calendar2

import androidx.compose.runtime.MutableState
import app.data.model.Employee
import app.data.model.Room

class DelegatingAction
    (
    private val kind: Int,
    private val target: Any,
    private val arg: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 1 sets the room state in arg to target.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (arg as MutableState<Room?>).value = target as Room
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Employee) -> Unit)(arg as Employee)
            }
            // Kind 4 passes only the room's id to target.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any) -> Unit)((arg as Room).id)
            }
        }
    }
}
