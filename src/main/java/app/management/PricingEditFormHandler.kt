package app.management

import androidx.compose.runtime.MutableState
import app.data.model.RoomPricing

class PricingEditFormHandler(private val editedPricing: MutableState<RoomPricing?>, private val onSave: Function8<String, String, Int, Int, Int, Int, Int, String, Unit>, private val item: RoomPricing, private val dialogState: MutableState<((String) -> Unit)?>) : Function6<String, Int, Int, Int, Int, Int, Unit> {
    override fun invoke(label: String, monthFrom: Int, dayFrom: Int, monthTo: Int, dayTo: Int, price: Int) {
        // Closes the price band editor first, then stores a pending save action that still needs
        // the PIN.
        editedPricing.value = null
        dialogState.value = PricingUpdatePinAction(onSave, item, label, monthFrom, dayFrom, monthTo, dayTo, price)
    }
}
