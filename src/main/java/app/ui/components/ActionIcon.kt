/*
 * Wraps an Icon in a 34 dp IconButton with an 18 dp glyph, tinted by the caller, for row actions
 * like edit and deactivate.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A small icon button at the end of a list row (edit, deactivate). */
@Composable
fun ActionIcon(icon: ImageVector, tint: Color, onClick: () -> Unit, contentDescription: String? = null) {
    IconButton(onClick = onClick, modifier = Modifier.size(34.dp)) {
        // A null contentDescription, the default, leaves the icon unannounced to accessibility
        // services.
        Icon(icon, contentDescription = contentDescription, tint = tint, modifier = Modifier.size(18.dp))
    }
}
