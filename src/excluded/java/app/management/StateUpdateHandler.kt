package app.management

import androidx.compose.runtime.MutableState
import app.data.model.ManagedItem

class StateUpdateHandler(private val labelState: MutableState<Any?>, private val onSave: Function8<String, String, Int, Int, Int, Int, Int, String, Unit>, private val item: ManagedItem, private val dialogState: MutableState<Any?>) : Function6<String, Int, Int, Int, Int, Int, Unit> {
    override fun invoke(label: String, a: Int, b: Int, c: Int, d: Int, e: Int) {
        // Clears the label editor first, then stores a pending save action that still needs the
        // PIN.
        labelState.value = null
        dialogState.value = SaveRoomAction(onSave, item, label, a, b, c, d, e)
    }
}
