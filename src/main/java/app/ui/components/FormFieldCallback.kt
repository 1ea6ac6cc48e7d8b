/*
 * Routes a form edit into the WorkingDays state, with kind choosing the field: 0 open time, 1
 * close time, 2 break toggle, 3 break start, any other kind break end. When enabled is false,
 * onDisabled is called and nothing is written. Each branch casts value before that check, so a
 * wrong type throws even while disabled.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import app.data.model.WorkingDays

class FormFieldCallback(
    private val kind: Int,
    private val onDisabled: () -> Unit,
    private val state: MutableState<WorkingDays>,
    private val enabled: Boolean,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val newValue = value as String
                if (!enabled) {
                    onDisabled()
                } else {
                    state.value = state.value.copy(openTime = newValue)
                }
            }

            1 -> {
                val newValue = value as String
                if (!enabled) {
                    onDisabled()
                } else {
                    state.value = state.value.copy(closeTime = newValue)
                }
            }

            2 -> {
                // The local enabled is the toggle's new value and shadows the property. The gate
                // below therefore reads this.enabled.
                val enabled = value as Boolean
                if (!this.enabled) {
                    onDisabled()
                } else {
                    // Turning the break on fills the defaults 12:30 to 15:00. Turning it off sets
                    // both times to null.
                    state.value = state.value.copy(
                        breakStart = if (enabled) "12:30" else null,
                        breakEnd = if (enabled) "15:00" else null,
                    )
                }
            }

            3 -> {
                val newValue = value as String
                if (!enabled) {
                    onDisabled()
                } else {
                    state.value = state.value.copy(breakStart = newValue)
                }
            }

            else -> {
                // Any kind outside 0 to 3, for example 7, also lands here and edits breakEnd.
                val newValue = value as String
                if (!enabled) {
                    onDisabled()
                } else {
                    state.value = state.value.copy(breakEnd = newValue)
                }
            }
        }
    }

}
