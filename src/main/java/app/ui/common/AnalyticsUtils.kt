/*
 * Compose pieces for analytics screens. They include a titled rounded card that lays out caller
 * content, KPI cards and stat items that show a value above a label, a selectable role chip, and
 * rank rows that draw a progress bar. Each rank row turns its number into a fraction of a maximum,
 * remembered per pair of inputs. It takes its dot, avatar and bar colours from the item's hex
 * string through parseHexColor. Colours and text styles come from AppColors throughout. nights and
 * formatShortDate are plain string helpers for dates written as year-month-day with dashes.
 */
package app.ui.common

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.data.model.ServiceItem
import app.data.model.Employee
import app.data.model.parseHexColor
import com.zenithapp.app.R
import kotlinx.datetime.LocalDate

// The analytics cards and rows (salon and rooms) and the staff role chip.

@Composable
fun AnalyticsSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 10.dp),
            color = AppColors.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // The card clips before it applies background and padding. The corners are cut, content
        // sits 16.dp inside, and children are spaced 16.dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(AppColors.card)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            content()
        }
    }
}

@Composable
fun DailyKpiCard(label: String, value: String, highlighted: Boolean = false, modifier: Modifier) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(if (highlighted) AppColors.accent.copy(alpha = 0.08f) else AppColors.card)
            .border(
                1.dp,
                if (highlighted) AppColors.accent.copy(alpha = 0.4f) else AppColors.border,
                RoundedCornerShape(16.dp),
            )
            .padding(16.dp)
    ) {
        Text(
            text = value,
            color = if (highlighted) AppColors.accent else AppColors.textPrimary,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = label,
            modifier = Modifier.padding(top = 2.dp),
            color = AppColors.textSecondary,
            fontSize = 11.sp,
        )
    }
}

@Composable
fun DailyStatItem(label: String, value: String) {
    // The value sits above the label, both centred on the wider of the two.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = value, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(text = label, color = AppColors.textMuted, fontSize = 10.sp)
    }
}

@Composable
fun KpiCard(modifier: Modifier, icon: ImageVector, color: Color, label: String, value: String) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.card)
            .padding(14.dp)
    ) {
        // The icon sits in a 32.dp tile filled with color at 12% alpha and is tinted with the full
        // color, so one color drives both.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(17.dp), tint = color)
        }
        Spacer(Modifier.height(10.dp))
        Text(text = value, color = AppColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(
            text = label,
            modifier = Modifier.padding(top = 2.dp),
            color = AppColors.textSecondary,
            fontSize = 11.sp,
        )
    }
}

@Composable
fun RoleChip(label: String, selected: Boolean, onClick: () -> Unit) {
    // Only the exact label "Titolare" gets the admin icon. Any other label, including a different
    // letter case, gets the staff icon.
    val icon = if (label == "Titolare") R.drawable.ic_role_admin else R.drawable.ic_staff
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (selected) AppColors.accent else AppColors.surfaceVariant)
            .border(1.dp, if (selected) AppColors.accent else AppColors.border, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(if (selected) Color.White else AppColors.textSecondary),
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = label,
                color = if (selected) Color.White else AppColors.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

@Composable
fun ServiceRankRow(service: ServiceItem, count: Int, maxCount: Int) {
    // The bar is count relative to the largest count, so 3 of 12 gives 0.25; zero maxCount gives an
    // empty bar. It is recomputed only when either value changes.
    val progress = remember(count, maxCount) { if (maxCount > 0) count.toFloat() / maxCount else 0.0f }
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(service.color.parseHexColor())
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = service.name,
                    color = AppColors.textPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            Text(
                text = "$count " + if (count == 1) "volta" else "volte",
                color = AppColors.textSecondary,
                fontSize = 12.sp,
            )
        }
        Spacer(Modifier.height(6.dp))
        // The gap and stop indicator are switched off, so the bar is a single rounded fill over
        // the track.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(7.dp).clip(CircleShape),
            color = service.color.parseHexColor(),
            trackColor = AppColors.surfaceVariant,
            strokeCap = StrokeCap.Round,
            gapSize = 0.dp,
            drawStopIndicator = {},
        )
    }
}

@Composable
fun StylistRankRow(employee: Employee, appointments: Int, revenue: Int, maxRevenue: Int) {
    // Bar length is revenue against maxRevenue, so 450 of 600 fills 0.75. A maxRevenue of 0 or
    // less gives an empty bar.
    val progress = remember(revenue, maxRevenue) {
        if (maxRevenue > 0) revenue.toFloat() / maxRevenue else 0.0f
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(38.dp)
                .clip(CircleShape)
                .background(employee.color.parseHexColor().copy(alpha = 0.18f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = employee.avatar,
                color = employee.color.parseHexColor(),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // weight(1f) gives this column the width left after the 38.dp avatar and the 12.dp
        // spacing.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        text = employee.name,
                        color = AppColors.textPrimary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = "$appointments " + if (appointments == 1) "appuntamento" else "appuntamenti",
                        color = AppColors.textMuted,
                        fontSize = 11.sp,
                    )
                }
                // Revenue is shown as a whole number after the euro sign, with no grouping or
                // decimals.
                Text(
                    text = "\u20ac$revenue",
                    color = AppColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Spacer(Modifier.height(6.dp))
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth().height(6.dp).clip(CircleShape),
                color = employee.color.parseHexColor(),
                trackColor = AppColors.surfaceVariant,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
        }
    }
}

/**
 * Each date is split on '-' into year, month and day. Fewer than three parts throws, non-numeric
 * parts throw NumberFormatException, and an impossible date is rejected by LocalDate. The result
 * is the epoch-day difference: negative when to comes before from, and 0 for the same day.
 */
fun nights(from: String, to: String): Int {
    val (startYear, startMonth, startDay) = from.split("-").map {
        it.toInt()
    }
    val (endYear, endMonth, endDay) = to.split("-").map {
        it.toInt()
    }
    return (LocalDate(endYear, endMonth, endDay).toEpochDays() -
            LocalDate(startYear, startMonth, startDay).toEpochDays()).toInt()
}

fun formatShortDate(iso: String): String {
    // "year-month-day" becomes "day/month/" followed by the year's last two digits. The month
    // and day text are kept as given.
    val (year, month, day) = iso.split("-")
    // Fewer than three parts throws, and extra parts after the day are ignored. takeLast keeps a
    // year shorter than two characters whole.
    return "$day/$month/${year.takeLast(2)}"
}
