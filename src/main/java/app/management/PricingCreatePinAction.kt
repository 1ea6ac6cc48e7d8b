package app.management

class PricingCreatePinAction(
    val onSubmit: (String, Int, Int, Int, Int, Int, String) -> Unit,
    val label: String,
    val monthFrom: Int,
    val dayFrom: Int,
    val monthTo: Int,
    val dayTo: Int,
    val price: Int
) : (String) -> Unit {

    /**
     * The PIN is always passed last, after the fixed price band values.
     */
    override fun invoke(pin: String) {
        onSubmit(
            label, monthFrom, dayFrom, monthTo, dayTo, price, pin
        )
    }
}
