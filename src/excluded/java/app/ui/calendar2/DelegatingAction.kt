package app.ui.calendar2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import app.data.model.Appointment
import app.data.model.Employee
import app.data.model.Room
import kotlin.jvm.internal.Ref

class DelegatingAction
    (
    private val kind: Int,
    private val target: Any,
    private val arg: Any,
) : () -> Unit {
    // Kind decides how target and arg are cast, so a mismatched pair throws ClassCastException
    // only when invoked.
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Appointment) -> Unit)(arg as Appointment)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (arg as MutableState<Room?>).value = target as Room
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Employee) -> Unit)(arg as Employee)
            }
            3 -> {
                (target as Updatable).update(arg)
            }
            4 -> {
                // The callback gets the room's id, not the Room itself.
                @Suppress("UNCHECKED_CAST")
                (target as (Any) -> Unit)((arg as Room).id)
            }
            6 -> {
                val st = target as MeasureState
                val scope = arg as androidx.compose.ui.graphics.drawscope.DrawScope
                // Re-measures the policy at every call using the current draw size and layout
                // direction.
                st.measured = st.policy.measure(scope.size, scope.layoutDirection, scope)
            }
            else -> {
                // Every kind outside 0–6 lands here and reads DefaultRadius from the node's
                // composition locals.
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element =
                    (arg as CompositionLocalConsumerModifierNode).currentValueOf(app.util2.DefaultRadius)
            }
        }
    }
}
