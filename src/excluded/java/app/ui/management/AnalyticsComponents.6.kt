package app.ui.management

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.data.model.Room
import app.data.model.parseHexColor

// ══════════════════════════════════════════════════════════════════════════════
//  ROOM COMPOSABLES
// ══════════════════════════════════════════════════════════════════════════════

@Composable
internal fun RoomDialog(
    onDismiss: () -> Unit,
    onConfirm: (String, String, String, String, String) -> Unit,
) {
    var name by remember { mutableStateOf("") }
    var color by remember { mutableStateOf("#D4705A") }
    var icon by remember { mutableStateOf("🛏") }
    var minGuests by remember { mutableStateOf("4") }
    var maxGuests by remember { mutableStateOf("80") }
    val emojis = listOf("🛏", "🏠", "🏡", "🏨", "🛖", "🌊", "🌄", "⛰", "🌿", "🔑")

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(name, minGuests, maxGuests, color, icon) }) {
                Text("Salva")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Annulla")
            }
        },
        title = { Text("Nuova stanza") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Emoji picker
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Tapping an emoji replaces the icon; the last tap wins and the default stays
                    // if none is tapped.
                    emojis.forEach { emoji ->
                        Text(emoji, fontSize = 22.sp, modifier = Modifier.clickable { icon = emoji })
                    }
                }
                OutlinedTextField(value = name, onValueChange = { name = it })
                OutlinedTextField(value = minGuests, onValueChange = { minGuests = it })
                OutlinedTextField(value = maxGuests, onValueChange = { maxGuests = it })
            }
        },
        containerColor = AppColors.surface,
    )
}

@Composable
private fun RoomListCard(
    room: Room,
    hasPreStayFeature: Boolean,
    hasStayOverFeature: Boolean,
    hasQuantityFeature: Boolean,
    onClick: () -> Unit,
) {
    val Tc = AppColors
    // Clip comes before background and clickable so both the fill and the press ripple stay inside
    // the rounded corners; the background can therefore use a plain rectangle.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(Tc.surface, RectangleShape)
                .border(1.dp, Tc.border, RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ── EMOJI GRANDE ──────────────────────────────────────────
        Box(
            modifier =
                Modifier
                    .size(50.dp)
                    .clip(CircleShape)
                    .background(parseHexColor(room.color).copy(alpha = 0.15f), RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(room.emoji, fontSize = 26.sp)
        }

        // ── NOME + INFO ───────────────────────────────────────────
        Column(modifier = Modifier.weight(1f)) { // NOME
            Text(room.name, color = Tc.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) { // POSTI OSPITI
                // The minimum is shown only when above 1: min 4, max 80 gives "👥 4–80", while min
                // 1, max 2 gives "👥 2".
                SmallChip(
                    "👥 ${if (room.minGuests > 1) "${room.minGuests}–" else ""}${room.maxGuests}",
                )
                // MIN NOTTI
                if (room.minNights > 1) SmallChip("🌙 min ${room.minNights}")
                // PULIZIA
                if (room.cleaningFee > 0) SmallChip("🧹 €${room.cleaningFee}")
            }
            // ── FEATURE INDICATORS ───────────────────────────────────
            if (hasPreStayFeature || hasStayOverFeature || hasQuantityFeature) {
                Spacer(Modifier.height(5.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                    if (hasPreStayFeature) featureDot("🏷️")
                    if (hasStayOverFeature) featureDot("👥")
                    if (hasQuantityFeature) featureDot("🔄")
                }
            }
        }

        // ── PRICE ───────────────────────────────────────────
        Column(
            horizontalAlignment = Alignment.End,
        ) { // PRICE
            Text(
                "${room.pricePerNight}€",
                color = Tc.accent,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
            Text("/ notte", color = Tc.textSecondary, fontSize = 10.sp)
            Spacer(Modifier.height(4.dp))
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Tc.textSecondary,
            )
        }
    }
}
