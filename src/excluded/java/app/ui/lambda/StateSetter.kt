/*
 * Writes its single argument into one MutableState, with kind choosing how the argument is cast
 * and whether it is filtered or converted first. Most kinds store the value unchanged. Kinds 7 and
 * 14 cap the text length, kinds 18, 19 and 25 keep only digits, and kind 3 turns layout
 * coordinates into a PackedOffset. Kinds with no branch leave the state as it is, and every call
 * returns Unit.
 */
package app.ui.lambda

import androidx.compose.runtime.MutableState
import geometry.PackedOffset
import layout.Coordinates
import app.data.model.Appointment
import app.data.model.ServiceItem

/**
 * kind is fixed at construction and must match the argument type passed to invoke; a mismatch
 * throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class StateSetter(
    val kind: Int,
    val state: MutableState<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0, 1, 2, 4 and 11 cast to nullable types, so a null argument is stored as
            // null. Kind 3 instead requires non-null coordinates and stores the offset that
            // mapOffset returns.
            0 -> state.value = p1 as Coordinates?
            1 -> state.value = p1 as Coordinates?
            2 -> state.value = p1 as Coordinates?
            3 -> state.value = PackedOffset((p1 as Coordinates).mapOffset(0L))
            4 -> state.value = p1 as Coordinates?
            5 -> state.value = p1 as String
            6 -> state.value = p1 as String
            7 -> {
                val text = p1 as String
                // Text longer than 300 characters is dropped whole, and the previous value stays:
                // 300 characters are stored, 301 are ignored. Kind 14 applies the same cap.
                if (text.length <= 300) {
                    state.value = text
                }
            }
            8 -> state.value = p1 as String
            9 -> state.value = p1 as String
            10 -> state.value = p1 as String
            11 -> state.value = p1 as String?
            12 -> state.value = p1 as Appointment
            13 -> state.value = p1 as Appointment
            14 -> {
                val text = p1 as String
                if (text.length <= 300) {
                    state.value = text
                }
            }
            15 -> state.value = p1 as String
            16 -> state.value = p1 as String
            17 -> state.value = p1 as String
            18 -> {
                // keep only the digits
                val filtered = p1 as String
                val sb = StringBuilder()
                // Char.isDigit also accepts Unicode digits beyond 0 to 9. "12-34a" becomes "1234",
                // and input with no digits stores an empty string. Kinds 19 and 25 filter the same
                // way.
                for (ch in filtered) if (ch.isDigit()) sb.append(ch)
                state.value = sb.toString()
            }
            19 -> {
                // keep only the digits
                val filtered = p1 as String
                val sb = StringBuilder()
                for (ch in filtered) if (ch.isDigit()) sb.append(ch)
                state.value = sb.toString()
            }
            21 -> state.value = p1 as ServiceItem
            22 -> state.value = p1 as ServiceItem
            23 -> state.value = p1 as String
            25 -> {
                // keep only the digits
                val filtered = p1 as String
                val sb = StringBuilder()
                for (ch in filtered) if (ch.isDigit()) sb.append(ch)
                state.value = sb.toString()
            }
            // Kinds 20 and 24, negative kinds and any kind above 26 match no branch, so the call
            // leaves state unchanged.
            26 -> state.value = p1 as Int
        }
        return Unit
    }
}
