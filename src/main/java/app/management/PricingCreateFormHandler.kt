package app.management

import androidx.compose.runtime.MutableState

/**
 * Nothing is submitted when invoked; the arguments are only stored in pinAction, to wait for the PIN.
 */
internal class PricingCreateFormHandler(
    private val showCreate: MutableState<Boolean>,
    private val forwarder: (String, Int, Int, Int, Int, Int, String) -> Unit,
    private val pinAction: MutableState<((String) -> Unit)?>
) : (String, Int, Int, Int, Int, Int) -> Unit {
    override operator fun invoke(
        label: String,
        monthFrom: Int,
        dayFrom: Int,
        monthTo: Int,
        dayTo: Int,
        price: Int
    ) {
        // The flag is cleared before the six arguments and forwarder are stored together in
        // pinAction.
        showCreate.value = false
        pinAction.value = PricingCreatePinAction(
            forwarder,
            label,
            monthFrom,
            dayFrom,
            monthTo,
            dayTo,
            price
        )
    }
}
