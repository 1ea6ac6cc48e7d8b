/*
 * Draws an employee's avatar text centred in a filled circle. One Int sets both the circle's size
 * and the text size, and an optional white ring can be added.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.data.model.Employee
import app.data.model.parseHexColor

/** An employee's initials on a circle of their colour, size dp wide; a white ring when border > 0. */
@Composable
fun StaffAvatar(employee: Employee, size: Int, border: Dp) {
    // A zero border adds no modifier at all, so no ring is drawn.
    val ring = if (border > 0.dp) Modifier.border(border, AppColors.white, CircleShape) else Modifier
    Box(
        Modifier.size(size.dp).clip(CircleShape)
            .background(runCatching { employee.color.parseHexColor() }.getOrDefault(AppColors.peach))
            .then(ring),
        contentAlignment = Alignment.Center,
    ) {
        // The text is 38% of the width: a size of 24 gives about 9.1 sp, and 36 gives about 13.7
        // sp.
        Text(employee.avatar, color = AppColors.textPrimary, fontSize = (size * 0.38f).sp, fontWeight = FontWeight.Bold)
    }
}
