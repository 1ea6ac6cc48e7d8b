package app.ui.components

import app.data.model.ColorOption

class TimeFieldCallback(
    private val callback: (ColorOption) -> Unit,
    private val base: ColorOption,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // kind 0 sets key, 1 sets perm, anything else sets text; value must be a String.
        when (kind) {
            0 -> callback(base.copy(key = value as String))

            1 -> {
                // Non-numeric input falls back to 0
                val parsed = (value as String).toIntOrNull() ?: 0
                callback(base.copy(perm = parsed))
            }

            else -> {
                // Same fallback as perm: "abc" gives text = 0.
                val parsed = (value as String).toIntOrNull() ?: 0
                callback(base.copy(text = parsed))
            }
        }
    }

}
