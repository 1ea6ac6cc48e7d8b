package app.ui.management

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.data.model.WorkingDays
import app.util.DateRanges
import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.internal.measurement.K1_2

abstract class AnalyticsComponents {

    companion object {

        @JvmField
        var icon: ImageVector? = null

        /**
         * Calendario personalizzato con:
         * - Griglia giorni corretta (celle vuote per allineare il giorno della settimana)
         * - Giorni passati e chiusi → grigio, non cliccabili
         */
        @JvmStatic
        @Composable
        fun CalendarGrid(
            year: Int,
            month: Int,
            startLabel: String,
            endLabel: String,
            workingDays: WorkingDays,
            onDayClick: (String) -> Unit,
            onStartClick: () -> Unit,
            onEndClick: () -> Unit,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(AppColors.palette4)
                    .padding(16.dp),
            ) {
                // Header: < mese anno >
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Freccia precedente
                    Box(
                        modifier = Modifier.size(36.dp)
                            .clip(CircleShape)
                            .background(AppColors.palette5)
                            .clickable(onClick = onStartClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The composable holds no month state. The arrows only call onStartClick
                        // and onEndClick, and the caller must pass the new year and month back in.
                        Icon(E1_2.F(), contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.palette6)
                    }

                    // month is 1-based. A value outside 1..12 throws on this lookup.
                    Text(
                        "${DateRanges.monthNames[month - 1]} $year",
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        color = AppColors.palette6,
                    )

                    // Freccia successiva
                    Box(
                        modifier = Modifier.size(36.dp)
                            .clip(CircleShape)
                            .background(AppColors.palette5)
                            .clickable(onClick = onEndClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(K1_2.y(), contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.palette6)
                    }
                }

                Spacer(Modifier.height(14.dp))

                // Intestazione dei giorni della settimana
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Must hold 7 labels in Monday-first order, or the headers will not line up
                    // with the leading-blank offset.
                    DateRanges.weekdayLabels.forEach { day ->
                        Text(
                            text = day,
                            modifier = Modifier.weight(1f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            color = AppColors.palette8,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                Spacer(Modifier.height(8.dp))

                // ── Griglia giorni ──────────────────────────────────────────────
                // Calcola il giorno della settimana del 1° del mese (0 = Dom, 1 = Lun …)
                val firstDow = DateRanges.dayOfWeek(year, month, 1)
                // Numero di celle null da aggiungere all'inizio per allineare
                val leadingEmpty = if (firstDow == 0) 6 else firstDow - 1
                // The grid starts on Monday, so a Sunday (0) first day needs 6 blanks and a
                // Wednesday (3) needs 2.
                val daysInMonthCount = DateRanges.daysInMonth(year, month)

                // Costruisce lista con celle vuote iniziali + giorni del mese
                val cells = List<String?>(leadingEmpty) { null } +
                        (1..daysInMonthCount).map { day -> DateRanges.formatDate(year, month, day) }
                // Aggiunge celle vuote finali per completare l'ultima riga
                val trailingEmpty = (7 - cells.size % 7) % 7
                // Pads the list to a multiple of 7. For example, 2 leading blanks plus 31 days
                // gives 33 cells, so 2 trailing blanks make 35 cells in 5 rows. The outer % 7
                // keeps an exact multiple from getting a whole empty row.
                val allCells = cells + List<String?>(trailingEmpty) { null }

                // Disegna le righe della griglia
                allCells.chunked(7).forEach { week ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        week.forEach { dateStr ->
                            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                                // Null entries are only the padding cells and draw a 36dp spacer
                                // so rows keep the same height.
                                if (dateStr == null) {
                                    // Cella vuota (allineamento)
                                    Spacer(Modifier.size(36.dp))
                                } else {
                                    val dayNumber = dateStr.split("-").last().toInt()
                                    // Expects exactly three dash-separated integers in year,
                                    // month, day order. Any other form throws here.
                                    val parts = dateStr.split("-").map { it.toInt() }
                                    val dow = DateRanges.dayOfWeek(parts[0], parts[1], parts[2])

                                    // Indexed with the same 0 = Sunday value as dayOfWeek. Only an
                                    // explicit false closes the day.
                                    val isClosed = workingDays.getDaysValue()[dow] == false
                                    // Plain string comparison, so it is chronological only when
                                    // every date uses the same zero-padded year-month-day form. A
                                    // day equal to endLabel is not past and stays clickable unless
                                    // it is closed.
                                    val isPast = dateStr < endLabel
                                    val isDisabled = isClosed || isPast
                                    val isEnd = dateStr == endLabel
                                    val isStart = dateStr == startLabel

                                    // Colori
                                    val bgColor: Color = when {
                                        // Data selezionata: colore pieno
                                        isStart -> AppColors.palette2
                                        // Data di riferimento: stesso colore, trasparente
                                        isEnd -> AppColors.palette2.copy(alpha = 0.12f)
                                        else -> Color.Transparent
                                    }

                                    val baseBg = Modifier
                                        .padding(vertical = 3.dp)
                                        .size(36.dp)
                                        .clip(CircleShape)
                                        .background(bgColor)

                                    // Disabled cells get no clickable at all, so onDayClick never
                                    // receives a closed or past date.
                                    val itemMod = baseBg.then(
                                        if (!isDisabled) {
                                            // Nessun effetto visivo al tocco
                                            Modifier.clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = null,
                                                onClick = { onDayClick(dateStr) },
                                            )
                                        } else {
                                            Modifier
                                        }
                                    )

                                    Box(modifier = itemMod, contentAlignment = Alignment.Center) {
                                        Text(
                                            text = dayNumber.toString(),
                                            fontSize = 13.sp,
                                            fontWeight = if (isStart || isEnd) FontWeight.Bold else FontWeight.Normal,
                                            color = when {
                                                // The order matters. The selected start stays white
                                                // even when its day is disabled, and a closed
                                                // endLabel turns grey instead of accent-coloured.
                                                isStart -> Color.White
                                                isDisabled -> AppColors.palette8.copy(alpha = 0.4f)
                                                isEnd -> AppColors.palette2
                                                else -> AppColors.palette6
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                Spacer(Modifier.height(10.dp))

                // Legenda
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    Text("Chiuso / passato = grigio", fontSize = 10.sp, color = AppColors.palette8)
                }
            }
        }
    }

}
