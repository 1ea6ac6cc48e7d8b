/*
 * Draws a tappable outlined row in the primary color, with a plus icon and a label centered in it.
 */
package app.ui.buttons

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors

/** The full-width "+" card under a list that opens its add form ("Aggiungi servizio", ...). */
@Composable
fun AddItemButton(text: String, onClick: () -> Unit) {
    // The row is clipped to the same 13 dp rounded shape as its border before clickable, so the
    // press ripple stays inside the outline. The padding comes after clickable, so the 12 dp
    // vertical space is part of the touch area.
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(13.dp)).border(1.dp, AppColors.Primary, RoundedCornerShape(13.dp)).clickable(onClick = onClick).padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null because the label beside the icon already names the action.
        Icon(Icons.Filled.Add, contentDescription = null, tint = AppColors.Primary, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        // The label's color matches the icon and border, so the whole card reads as one accent
        // element.
        Text(text, color = AppColors.Primary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}
