package app.ui.management

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.data.model.BookingStats
import app.data.model.DailyBooking
import app.data.model.Room
import app.data.model.WorkingDays
import app.ui.common.DailyKpiCard
import app.ui.common.DailyStatItem
import app.ui.common.formatShortDate
import app.ui.common.nights
import app.util3.DateRanges

/**
 * Daily analytics content: booking statistics for the current month,
 * followed by a per-room summary and the latest bookings.
 */
@Composable
fun DailyAnalyticsContent(
    rooms:    List<Room>,
    bookings: List<DailyBooking>,
) {
    val monthKey         = DateRanges.currentMonthKey()
    // The key is split on "-" and the first two parts become year and month. Fewer than two parts,
    // or a non-numeric part, throws here.
    val (year, month)    = remember(monthKey) { monthKey.split("-").map { it.toInt() } }
    val daysInMon        = remember(year, month) { DateRanges.daysInMonth(year, month) }

    // Recomputed only when one of these keys changes; the per-room figures below are recomputed on
    // every recomposition.
    val stats = remember(bookings, monthKey, year, month) {
        val total    = bookings.size
        // This is a string comparison, so ordering holds only while monthKey and the booking dates
        // share the same zero-padded layout. checkIn is inclusive and checkOut exclusive.
        val active   = bookings.count { monthKey >= it.checkIn && monthKey < it.checkOut }
        // This sums over all bookings, whatever their dates.
        val totalRev = bookings.sumOf { it.totalEur }
        // The month is zero-padded so month 5 yields "2024-05", matching the date keys.
        val prefix   = "$year-${month.toString().padStart(2, '0')}"
        // A booking counts if it starts or ends in this month, and it counts once even if it does
        // both. Its full totalEur is added, not a per-night share. A stay that starts before and
        // ends after the month is not matched.
        val thisMon  = bookings.filter { it.checkIn.startsWith(prefix) || it.checkOut.startsWith(prefix) }
        BookingStats(total, active, totalRev, thisMon.sumOf { it.totalEur })
    }

    Column(Modifier.fillMaxSize().background(AppColors.palette1).verticalScroll(rememberScrollState())) {

        // ── Header ──────────────────────────────────────────────────────────
        Column(Modifier.padding(horizontal = 24.dp, vertical = 20.dp)) {
            Text("Statistiche", color = AppColors.palette5, fontSize = 26.sp, fontWeight = FontWeight.Bold)
            // The month is 1-based and the list index is 0-based, so month must be in 1..12.
            Text("${WorkingDays.italianFull()[month - 1]} $year", color = AppColors.palette7, fontSize = 13.sp)
        }

        // ── KPI riga 1 ──────────────────────────────────────────────────────
        Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            DailyKpiCard(
                "Prenotazioni",
                stats.totalBookings.toString(),
                modifier = Modifier.weight(1f)
            )
            DailyKpiCard(
                "Attive ora",
                stats.activeNow.toString(),
                stats.activeNow > 0,
                Modifier.weight(1f)
            )
        }

        Spacer(Modifier.height(12.dp))

        // ── KPI riga 2 ──────────────────────────────────────────────────────
        Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            DailyKpiCard(
                "Ricavi totali",
                "${stats.totalRevenue}€",
                modifier = Modifier.weight(1f)
            )
            DailyKpiCard(
                "Questo mese",
                "${stats.monthRevenue}€",
                true,
                Modifier.weight(1f)
            )
        }

        Spacer(Modifier.height(24.dp))

        // ── Occupazione per camera ───────────────────────────────────────────
        Text(
            "Riepilogo camere",
            modifier   = Modifier.padding(horizontal = 24.dp, vertical = 4.dp),
            color      = AppColors.palette5,
            fontSize   = 15.sp,
            fontWeight = FontWeight.SemiBold
        )

        if (rooms.isEmpty()) {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                Text("Nessuna camera configurata", color = AppColors.palette7, fontSize = 14.sp)
            }
        } else {
            for (room in rooms) {
                // Bookings whose roomId matches no room still count in the totals above but appear
                // in no room card.
                val roomBookings = bookings.filter { it.roomId == room.roomId }
                val totalRev     = roomBookings.sumOf { it.totalEur }
                val totalNights  = roomBookings.sumOf { nights(it.checkIn, it.checkOut) }
                // Each booking is clamped to the month window before counting nights, so a stay
                // from the 28th of the previous month to the 3rd counts only from the 1st to the
                // 3rd. Bookings wholly outside the month give ci >= co and add 0.
                val daysFrom1st  = roomBookings.sumOf { b ->
                    val start = DateRanges.dateKey(year, month, 1)
                    val end   = DateRanges.dateKey(year, month, daysInMon)
                    val ci    = if (b.checkIn  < start) start else b.checkIn
                    val co    = if (b.checkOut > end)   end   else b.checkOut
                    if (ci < co) nights(ci, co) else 0
                }
                // Float division, then truncation toward zero: 10 of 30 days is 33.33, shown as
                // 33.
                val occPct = ((daysFrom1st.toFloat() / daysInMon) * 100).toInt()

                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 5.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppColors.white)
                        .border(1.dp, AppColors.border, RoundedCornerShape(16.dp))
                        .padding(16.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .background(WorkingDays.fromLong(room.color).copy(alpha = 0.15f)),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(room.avatar, fontSize = 20.sp)
                        }
                        Column(Modifier.weight(1f)) {
                            Text(room.name, color = AppColors.palette5, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                            Text("${room.pricePerNight}€/notte", color = AppColors.palette7, fontSize = 11.sp)
                        }
                        Column(horizontalAlignment = Alignment.End) {
                            // The 50% threshold is repeated in the progress bar color; change both
                            // together.
                            Text("$occPct%", color = if (occPct > 50) Color(0xFF4CAF50) else AppColors.palette2, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            Text("occupata", color = AppColors.palette8, fontSize = 10.sp)
                        }
                    }

                    Spacer(Modifier.height(12.dp))

                    Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.border.copy(alpha = 0.5f)))

                    Spacer(Modifier.height(10.dp))

                    // Derived from the truncated percent, so the bar length matches the number
                    // shown above it.
                    val fraction = occPct / 100f
                    LinearProgressIndicator(
                        progress   = { fraction },
                        modifier   = Modifier.fillMaxWidth().height(6.dp).clip(CircleShape),
                        color      = if (occPct > 50) Color(0xFF4CAF50) else AppColors.palette2,
                        trackColor = AppColors.track,
                        strokeCap  = StrokeCap.Round,
                        gapSize    = 0.dp
                    )

                    Spacer(Modifier.height(10.dp))

                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        DailyStatItem("Prenotazioni", roomBookings.size.toString())
                        DailyStatItem("Notti totali", totalNights.toString())
                        DailyStatItem("Ricavi", "€$totalRev")
                    }
                }
            }
        }

        // ── Ultime prenotazioni ──────────────────────────────────────────────
        if (bookings.isNotEmpty()) {
            Spacer(Modifier.height(24.dp))
            Text(
                "Ultime prenotazioni",
                modifier   = Modifier.padding(horizontal = 24.dp, vertical = 4.dp),
                color      = AppColors.palette5,
                fontSize   = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Sorting is on the checkIn string, so the latest check-ins come first. The list is
            // capped at 10 rows.
            for (booking in bookings.sortedByDescending { it.checkIn }.take(10)) {
                // A booking whose room is no longer listed shows a dash instead of a name.
                val room = rooms.firstOrNull { it.roomId == booking.roomId }
                val roomName = room?.name ?: "—"
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.white)
                        .border(1.dp, AppColors.border, RoundedCornerShape(12.dp))
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(booking.guestName, color = AppColors.palette5, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        Text(roomName, color = AppColors.palette7, fontSize = 11.sp)
                        Text("${formatShortDate(booking.checkIn)} → ${formatShortDate(booking.checkOut)}", color = AppColors.palette8, fontSize = 11.sp)
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        Text("${booking.totalEur}€", color = AppColors.palette2, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        Text("${nights(booking.checkIn, booking.checkOut)} notti", color = AppColors.palette8, fontSize = 10.sp)
                    }
                }
            }
        }

        Spacer(Modifier.height(80.dp))
    }
}
