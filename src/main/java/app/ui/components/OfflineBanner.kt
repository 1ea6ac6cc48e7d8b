/*
 * Draws a full-width strip with a crossed-out Wi-Fi icon and a notice that the data may be stale,
 * in peach on a dark background. It takes no parameters and holds no state, so the caller decides
 * when to show it.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WifiOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors

/** Shown while the session cannot be refreshed: the data on screen may be old. */
@Composable
fun OfflineBanner() {
    Row(
        Modifier.fillMaxWidth().background(Color(0xFF4A3728)).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description, since the text beside it already says the same.
        Icon(Icons.Outlined.WifiOff, contentDescription = null, tint = AppColors.peach, modifier = Modifier.size(16.dp))
        Text(
            "Connessione assente \u2014 i dati potrebbero non essere aggiornati",
            color = AppColors.peach, fontSize = 12.sp, fontWeight = FontWeight.Medium,
        )
    }
}
