package app.ui.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors

/** One start time of the new-appointment form; the selected one is filled with the accent. */
@Composable
fun TimeSlotChip(slot: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        slot,
        modifier = Modifier.clip(RoundedCornerShape(10.dp))
            .background(if (selected) AppColors.primary else AppColors.white)
            .border(1.dp, if (selected) AppColors.primary else AppColors.border, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = if (selected) AppColors.white else AppColors.textPrimary,
        fontSize = 13.sp,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
    )
}
