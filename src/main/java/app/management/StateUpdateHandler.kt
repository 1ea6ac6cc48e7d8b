package app.management

import androidx.compose.runtime.MutableState
import app.data.model.RoomPricing

class StateUpdateHandler(private val labelState: MutableState<RoomPricing?>, private val onSave: Function8<String, String, Int, Int, Int, Int, Int, String, Unit>, private val item: RoomPricing, private val dialogState: MutableState<((String) -> Unit)?>) : Function6<String, Int, Int, Int, Int, Int, Unit> {
    override fun invoke(label: String, a: Int, b: Int, c: Int, d: Int, e: Int) {
        // Closes the price band editor first, then stores a pending save action that still needs
        // the PIN.
        labelState.value = null
        dialogState.value = PinConfirmHandler(onSave, item, label, a, b, c, d, e)
    }
}
