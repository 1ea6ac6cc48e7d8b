/*
 * Renders a Compose room form with a row of ten tappable circular emoji choices, followed by text
 * inputs for name, guest range, minimum nights, base price and cleaning fee. Each field reads and
 * writes one MutableState passed in by the caller, so the caller owns the values and sees every
 * accepted change, and recomposition redraws the selection and hints from those states. When
 * editable is false, the emoji row takes no clicks and every input callback drops the typed text,
 * so the shown values stay as they are. All values are kept as raw strings, and only minimum
 * nights and cleaning fee are parsed, just to decide whether a hint appears.
 */
package app.management

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import androidx.compose.material3.Text
import app.ui.components.ZenithInput
import app.ui.components.ZenithLabel

/**
 * Room detail form fields with a tap-to-select room emoji.
 */
class RoomDetailFormSection(
    private val editable: Boolean,
    private val nameState: MutableState<String>,
    private val cleaningFeeState: MutableState<String>,
    private val selectedEmojiState: MutableState<String>,
    private val minGuestsState: MutableState<String>,
    private val maxGuestsState: MutableState<String>,
    private val minNightsState: MutableState<String>,
    private val basePriceState: MutableState<String>
) {
    @Composable
    operator fun invoke(rowOrColumn: ColumnScope) {
        val emojis = listOf(
            "\ud83d\udecf", "\ud83c\udfe0", "\ud83c\udfe1", "\ud83c\udfe8", "\ud83d\uded6",
            "\ud83c\udf0a", "\ud83c\udf04", "\u26f0", "\ud83c\udf3f", "\ud83d\udd11"
        )
        ZenithLabel("Emoji")
        Row(modifier = Modifier.padding(bottom = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            emojis.forEach { emoji ->
                val selected = selectedEmojiState.value == emoji
                Box(modifier = Modifier
                    .size(38.dp).clip(CircleShape)
                    .background(if (selected) AppColors.terracotta.copy(alpha = 0.1f) else AppColors.linen)
                    .border(1.dp, if (selected) AppColors.terracotta else AppColors.sand, CircleShape)
                    // Selection is only possible while the form is editable
                    .then(if (editable) Modifier.clickable { selectedEmojiState.value = emoji } else Modifier),
                    contentAlignment = Alignment.Center
                ) { Text(emoji, fontSize = 18.sp) }
            }
        }
        ZenithLabel("Nome camera")
        // Editing is blocked by ignoring the change in the callback rather than disabling the
        // input, and each field below repeats the same guard.
        ZenithInput(nameState.value, { if (editable) nameState.value = it }, "Es. Casa Summer", Modifier.fillMaxWidth(), false)
        Spacer(Modifier.height(10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                ZenithLabel("Min ospiti")
                ZenithInput(minGuestsState.value, { if (editable) minGuestsState.value = it }, "1", Modifier.fillMaxWidth(), false)
            }
            Column(Modifier.weight(1f)) {
                ZenithLabel("Max ospiti")
                ZenithInput(maxGuestsState.value, { if (editable) maxGuestsState.value = it }, "6", Modifier.fillMaxWidth(), false)
            }
        }
        Spacer(Modifier.height(10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                ZenithLabel("Min notti")
                ZenithInput(minNightsState.value, { if (editable) minNightsState.value = it }, "1", Modifier.fillMaxWidth(), false)
                // A blank or non-numeric entry falls back to 1, so the hint shows only for parsed
                // values above one: "3" shows it, while "1" or "abc" do not.
                if ((minNightsState.value.toIntOrNull() ?: 1) > 1) Text("Solo web app", modifier = Modifier.padding(top = 3.dp), color = AppColors.taupe, fontSize = 10.sp)
            }
            Column(Modifier.weight(1f)) {
                ZenithLabel("Prezzo base (€/notte)")
                ZenithInput(basePriceState.value, { if (editable) basePriceState.value = it }, "80", Modifier.fillMaxWidth(), false)
            }
        }
        Spacer(Modifier.height(10.dp))
        ZenithLabel("Costo pulizie (€ per prenotazione)")
        ZenithInput(cleaningFeeState.value, { if (editable) cleaningFeeState.value = it }, "0", Modifier.fillMaxWidth(), false)
        // Text that is not an integer, such as "12.5", or an empty field parses to null and
        // becomes 0, which hides the note. "25" gives 25, and the note then repeats the raw text
        // as typed.
        val fee = cleaningFeeState.value.toIntOrNull() ?: 0
        if (fee > 0) {
            Spacer(Modifier.height(4.dp))
            Text("€${cleaningFeeState.value} aggiunto una sola volta al totale di ogni prenotazione", color = AppColors.terracotta, fontSize = 11.sp)
        }
    }
}
