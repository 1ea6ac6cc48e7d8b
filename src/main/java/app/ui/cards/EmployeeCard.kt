/*
 * Draws one employee row: a 36 dp circle with their avatar text on their colour, then their name
 * with role and email, then two action icons. The role line turns "admin" into Titolare and any
 * other value into Dipendente, adding the email after a dot when there is one. canManage only
 * picks the icons' tint; onEdit and onDeactivate are wired in either way.
 */
package app.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.data.model.Employee
import app.data.model.parseHexColor
import app.ui.components.ActionIcon

/**
 * One employee of the Staff tab: initials on their colour, name, role and email, then edit and
 * deactivate. The buttons show to everyone; without rights they are dimmed and the caller's
 * handlers answer with the read-only notice.
 */
@Composable
fun EmployeeCard(employee: Employee, canManage: Boolean, onEdit: () -> Unit, onDeactivate: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(13.dp)).background(AppColors.Surface).border(1.dp, AppColors.Border, RoundedCornerShape(13.dp)).padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A colour that fails to parse falls back to peach instead of throwing.
        Box(
            modifier = Modifier.size(36.dp).clip(CircleShape).background(runCatching { employee.color.parseHexColor() }.getOrDefault(AppColors.peach)),
            contentAlignment = Alignment.Center,
        ) {
            Text(employee.avatar, color = AppColors.TextPrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(employee.name, color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            val role = if (employee.role == "admin") "Titolare" else "Dipendente"
            // Role "admin" with an email gives "Titolare · <email>"; without an email the line is
            // just "Titolare".
            Text(employee.email?.let { "$role · $it" } ?: role, color = AppColors.TextSecondary, fontSize = 11.sp)
        }
        // The content descriptions carry the employee's name, so screen readers can tell one row's
        // buttons from another's.
        ActionIcon(Icons.Outlined.Edit, if (canManage) AppColors.TextPrimary else AppColors.Disabled, onEdit, "Modifica ${employee.name}")
        ActionIcon(Icons.Outlined.Delete, if (canManage) Color(0xFFD32F2F) else AppColors.Disabled, onDeactivate, "Disattiva ${employee.name}")
    }
}
