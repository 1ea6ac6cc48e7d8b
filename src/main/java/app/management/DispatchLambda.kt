/*
 * Acts as a one-argument callback whose work depends on kind. Kind 0 fills a lazy list with one
 * EmojiChip per emoji, all sharing one selection state. Kind 1 and any other kind pass the id of a
 * price band or an iCal feed, plus the received text, to a two-string callback.
 */
package app.management

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.data.model.IcalFeed
import app.data.model.RoomPricing

class DispatchLambda(private val kind: Int, private val target: Any, private val extra: Any) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            // target, extra and input are cast to the types this kind expects, so a mismatched
            // pairing throws ClassCastException.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val emojis = target as List<String>
                @Suppress("UNCHECKED_CAST")
                val selectedEmoji = extra as MutableState<String?>
                (input as LazyListScope).items(emojis.size) { index -> EmojiChip(emojis, selectedEmoji)(this, index) }
            }
            // The entity's id is the first argument and the input text the second, for example
            // ("band-1", "1234").
            1 -> @Suppress("UNCHECKED_CAST") (target as Function2<String, String, Unit>).invoke((extra as RoomPricing).id, input as String)
            else -> @Suppress("UNCHECKED_CAST") (target as Function2<String, String, Unit>).invoke((extra as IcalFeed).id, input as String)
        }
    }
}
