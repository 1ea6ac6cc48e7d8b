package app.management

import app.data.model.RoomPricing

class PricingUpdatePinAction(
    val onConfirm: (String, String, Int, Int, Int, Int, Int, String) -> Unit,
    val pricing: RoomPricing,
    val label: String,
    val monthFrom: Int,
    val dayFrom: Int,
    val monthTo: Int,
    val dayTo: Int,
    val price: Int
) : (String) -> Unit {

    /**
     * Passes pricing.id, the label and the captured numbers, with the PIN as the final argument.
     */
    override fun invoke(pin: String) {
        onConfirm(
            pricing.id, label, monthFrom, dayFrom, monthTo, dayTo, price, pin
        )
    }
}
