package app.management

import androidx.compose.runtime.MutableState

/**
 * Nothing is submitted when invoked; the arguments are only stored in pin.
 */
internal class ActionStateHandler(
    private val owner: MutableState<Boolean>,
    private val forwarder: Function7<*, *, *, *, *, *, *, *>,
    private val pin: MutableState<PinSubmitForwarder?>
) : (String, Int, Int, Int, Int, Int) -> Unit {
    override operator fun invoke(
        label: String,
        newPin: Int,
        startDate: Int,
        endDate: Int,
        accepted: Int,
        marketing: Int
    ) {
        // The flag is cleared before the six arguments and forwarder are stored together in pin.
        owner.value = false
        pin.value = PinSubmitForwarder(
            forwarder,
            label,
            newPin,
            startDate,
            endDate,
            accepted,
            marketing
        )
    }
}
