/*
 * Checkbox callback that stores a day's checked flag under key in the WorkingDays state. If
 * enabled is false, it only calls onDisabled.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import app.data.model.WorkingDays

class DayToggleCallback(
    private val key: Int,
    private val onDisabled: () -> Unit,
    private val state: MutableState<WorkingDays>,
    private val enabled: Boolean,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        if (!enabled) {
            onDisabled()
            return
        }
        // Assigning a new copy, rather than mutating, is what makes MutableState observers see the
        // change.
        state.value = state.value.copy(
            days = state.value.days + (key to checked),
        )
    }

}
