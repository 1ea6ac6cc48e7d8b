package app.ui.components

import app.data.model.ServiceItem

class ServiceFieldCallback(
    private val callback: (ServiceItem) -> Unit,
    private val base: ServiceItem,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // kind 0 sets the name, 1 the price, anything else the duration; value must be a String.
        when (kind) {
            0 -> callback(base.copy(name = value as String))

            1 -> {
                // Non-numeric input falls back to 0
                val parsed = (value as String).toIntOrNull() ?: 0
                callback(base.copy(price = parsed))
            }

            else -> {
                // Same fallback as the price: "abc" gives a duration of 0.
                val parsed = (value as String).toIntOrNull() ?: 0
                callback(base.copy(durationMin = parsed))
            }
        }
    }

}
