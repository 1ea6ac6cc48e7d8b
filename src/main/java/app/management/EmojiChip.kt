/*
 * Draws one round emoji chip inside a lazy list and lets the user select it. Clicking a chip
 * writes its emoji into the shared selection state. Every chip reads that same state, so
 * recomposition moves the highlight to the clicked chip.
 */
package app.management

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors

/**
 * All chips of one list share both items and selectedItem; a chip reads items and only writes
 * selectedItem.
 */
class EmojiChip(private val items: List<String>, private val selectedItem: MutableState<String?>) {
    /**
     * The LazyItemScope argument is not used. idx picks the emoji and must lie in 0 until
     * items.size, or items[idx] throws IndexOutOfBoundsException.
     */
    @Composable operator fun invoke(item: LazyItemScope, idx: Int) {
        val emoji = items[idx]
        // Round chip; the selected emoji gets a tinted background and accent border
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(if (selectedItem.value == emoji) AppColors.accent.copy(alpha = 0.1f) else AppColors.surface)
                .border(1.dp, if (selectedItem.value == emoji) AppColors.accent else AppColors.border, CircleShape)
                .clickable { selectedItem.value = emoji },
            contentAlignment = Alignment.Center,
        ) {
            // The emoji string is the chip label. Selection compares by value, so duplicate emojis
            // highlight together.
            Text(text = emoji, fontSize = 20.sp)
        }
    }
}
