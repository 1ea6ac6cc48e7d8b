/*
 * Draws two Compose bodies: a tall sheet that hosts the new-appointment form, and the calendar
 * screen with a month grid above an agenda panel for one chosen day. The calendar keeps no state
 * of its own; month, year and selectedDate are MutableState holders owned by the caller, and the
 * header buttons and day cells write to them directly, so each write recomposes the header, the
 * grid and the agenda together. Grid cells come from the precomputed days list, while
 * appointments, services and working days are read from uiState. Opening a day's details goes back
 * to the caller through onOpenDay with the selected date string.
 */
package app.ui.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.calendar2.Content
import app.ui.components.StaffAvatar
import app.data.model.AppColors
import app.data.model.Appointment
import app.data.model.ServiceItem
import app.data.model.Employee
import app.data.model.WorkingDays
import app.data.model.parseHexColor
import app.util.DateRanges
import app.ui.management.NewAppointmentForm
import java.time.LocalDate

/**
 * A stateless holder for the two composables; it has no fields, so every value comes from the
 * call's parameters.
 */
object CalendarSheetContent {

    // Body of the new-appointment bottom sheet
    @Composable
    fun NewAppointmentBody(
        onDismiss: () -> Unit,
        onSave: (Appointment) -> Unit,
        services: List<ServiceItem>,
        staff: List<Employee>,
        date: String,
        workingDays: WorkingDays,
        initialTime: String
    ) {
        // The sheet body is capped at 92% of the available height rather than filling it.
        Column(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.92f)) {
            // The arguments are positional and their order differs from this function's own
            // parameters (workingDays comes before staff, and services comes after date), so the
            // form's parameter order must be kept in step with this call.
            NewAppointmentForm(onDismiss, onSave, workingDays, staff, date, services, initialTime)
        }
    }

    // Body of the calendar screen: month grid and the agenda of the selected day
    @Composable
    fun Content(
        padding: PaddingValues,
        month: MutableState<Int>,
        year: MutableState<Int>,
        selectedDate: MutableState<String>,
        days: List<String?>,
        today: String,
        uiState: Content,
        onOpenDay: (String) -> Unit,
        staff: List<Employee>
    ) {
        // Only the top inset is applied here; the bottom inset is added later inside the agenda,
        // so the white panel still reaches the bottom edge.
        Column(modifier = Modifier.fillMaxSize().padding(top = padding.calculateTopPadding())) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        "${DateRanges.monthNames[month.value - 1]} ${year.value}",
                        color = AppColors.textPrimary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Each click lambda is remembered with no keys, so the same instance is reused
                    // on every recomposition; it reads and writes .value at click time, so it
                    // always sees the current month and year.
                    TextButton(onClick = remember {
                        {
                            // Moves the grid to the current month and also selects today, writing
                            // the date in LocalDate's yyyy-MM-dd text form.
                            val now = LocalDate.now()
                            month.value = now.monthValue
                            year.value = now.year
                            selectedDate.value = now.toString()
                        }
                    }) {
                        Text("Oggi", color = AppColors.accent, fontWeight = FontWeight.SemiBold)
                    }
                    IconButton(onClick = remember {
                        {
                            // Going back from month 1 wraps to month 12 of the previous year.
                            // selectedDate is left unchanged, so the agenda keeps showing the
                            // earlier day.
                            if (month.value == 1) {
                                month.value = 12
                                year.value -= 1
                            } else {
                                month.value -= 1
                            }
                        }
                    }) {
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "Mese Precedente", tint = AppColors.textPrimary)
                    }
                    IconButton(onClick = remember {
                        {
                            // Going forward from month 12 wraps to month 1 of the next year; as
                            // with the back arrow, the selection stays where it was.
                            if (month.value == 12) {
                                month.value = 1
                                year.value += 1
                            } else {
                                month.value += 1
                            }
                        }
                    }) {
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "Mese Successivo", tint = AppColors.textPrimary)
                    }
                }
            }

            // Weekday labels
            Row(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
                // Each label gets weight 1, so the labels split the row into equal columns like
                // the seven cells of each grid row below.
                for (label in DateRanges.weekdayLabels) {
                    Text(
                        label,
                        modifier = Modifier.weight(1f),
                        color = AppColors.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // Month grid, one row per week; null entries are empty cells
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                // chunked(7) splits the list into weeks; a 33-entry list gives four full rows plus
                // a last row of 5.
                for (week in days.chunked(7)) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        for (date in week) {
                            if (date == null) {
                                Spacer(Modifier.weight(1f).aspectRatio(1f))
                            } else {
                                // Takes the last dash-separated part, so a trailing "07" is shown
                                // as 7 without the zero.
                                val dayNumber = date.split("-").last().toInt()
                                val isToday = date == today
                                val isSelected = date == selectedDate.value
                                // Matching is by exact string equality, so appointment dates must
                                // use the same text format as the entries in days.
                                val dayAppointments = uiState.appointments.filter { it.date == date }
                                // Every non-null entry must have three numeric parts, read as
                                // year, month and day; toInt throws on anything else.
                                val parts = date.split("-").map { it.toInt() }
                                // The result is used only as the key into workingDays.days on the
                                // next lines.
                                val dayOfWeek = DateRanges.dayOfWeek(parts[0], parts[1], parts[2])
                                // A weekday missing from the working days reads as null, which is
                                // not false, so only days explicitly marked false are shown as closed.
                                val isClosed = uiState.workingDays.days[dayOfWeek] == false
                                // clip comes before clickable, so the ripple is rounded. The
                                // padding comes after it, so the whole square is the touch target.
                                // Closed days are still clickable and can be selected.
                                Box(
                                    modifier = Modifier.weight(1f).aspectRatio(1f)
                                        .clip(RoundedCornerShape(8.dp))
                                        .clickable { selectedDate.value = date }
                                        .padding(vertical = 4.dp)
                                ) {
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        // The today check comes first, so a selected today keeps
                                        // the full primary fill rather than the faint selection
                                        // tint.
                                        Box(
                                            modifier = Modifier.size(36.dp).clip(CircleShape).background(
                                                if (isToday) AppColors.primary
                                                else if (isSelected) AppColors.primary.copy(alpha = 0.2f)
                                                else Color.Transparent
                                            ),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // Today's number stays white even on a closed day,
                                            // because isToday is checked before isClosed. Today
                                            // and the selected day are drawn semi-bold and other
                                            // days normal.
                                            Text(
                                                dayNumber.toString(),
                                                color = if (isToday) Color.White
                                                else if (isClosed) AppColors.textSecondary.copy(alpha = 0.5f)
                                                else AppColors.textPrimary,
                                                fontSize = 16.sp,
                                                fontWeight = if (!isToday && !isSelected) FontWeight.Normal
                                                else FontWeight.SemiBold
                                            )
                                        }
                                        Spacer(Modifier.height(4.dp))
                                        // Days without appointments get no dot row, only the 4 dp
                                        // spacer above it.
                                        if (dayAppointments.isNotEmpty()) {
                                            // Up to three dots coloured by the first service of each appointment
                                            Row(
                                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                // The dots use the first three appointments in list
                                                // order, not sorted by time, and any further
                                                // appointments are not shown.
                                                for (appointment in dayAppointments.take(3)) {
                                                    // An appointment whose services are not loaded yet
                                                    // has no first service and takes the fallback colour.
                                                    val serviceId = appointment.serviceIds.firstOrNull()
                                                    // A first service id that matches no loaded service
                                                    // also takes the fallback colour, as does a colour
                                                    // that parseHexColor turns into null.
                                                    val service = uiState.services.firstOrNull { it.id == serviceId }
                                                    val serviceColor = service?.color?.parseHexColor()
                                                        ?: AppColors.primary
                                                    // On today's cell every dot is white, whatever its
                                                    // service colour.
                                                    Box(
                                                        Modifier.size(4.dp).clip(CircleShape)
                                                            .background(if (isToday) Color.White else serviceColor)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Pads a short last week with empty cells so its days keep one-seventh
                        // width; a 5-cell week gets 2 spacers.
                        if (week.size < 7) {
                            repeat(7 - week.size) {
                                Spacer(Modifier.weight(1f).aspectRatio(1f))
                            }
                        }
                    }
                }
            }

            // Fixed gap between the grid and the agenda panel.
            Spacer(Modifier.height(16.dp))

            // Agenda panel of the selected day
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f)
                    .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
                    .background(Color.White)
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The "today" title appears only when the selected date equals today; any
                    // other date is formatted by DateRanges.formatDate.
                    Text(
                        if (selectedDate.value == today) "Agenda di Oggi"
                        else DateRanges.formatDate(selectedDate.value),
                        color = AppColors.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Opens the selected day through the caller, passing whatever date is selected
                    // at tap time.
                    Text(
                        "Dettagli \u203a",
                        modifier = Modifier.clickable { onOpenDay(selectedDate.value) },
                        color = AppColors.primary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }

                // Keyed on the appointment list and the selected date, so the filter and sort
                // rerun only when either changes. time is sorted as a string: zero-padded
                // "09:30" comes before "10:00", but "9:30" would sort after it.
                val appointments = remember(uiState.appointments, selectedDate.value) {
                    // The same filtered and sorted list feeds both the empty check and the cards
                    // below.
                    uiState.appointments.filter { it.date == selectedDate.value }.sortedBy { it.time }
                }
                if (appointments.isEmpty()) {
                    // The extra 72 dp on top of the bottom inset lifts the centred message clear
                    // of the bottom inset.
                    Box(
                        modifier = Modifier.fillMaxSize()
                            .padding(bottom = padding.calculateBottomPadding() + 72.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Wording depends only on whether the selected date equals today.
                        Text(if (selectedDate.value == today) "Nessun impegno per oggi" else "Nessun impegno in questo giorno", color = AppColors.textSecondary, fontSize = 14.sp)
                    }
                } else {
                    // verticalScroll comes before padding, so the bottom inset plus 96 dp is
                    // inside the scrolled content and the last card can be scrolled above it.
                    Column(
                        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
                            .padding(bottom = padding.calculateBottomPadding() + 96.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp)
                    ) {
                        for (appointment in appointments) {
                            // Same colour lookup as the grid dots: the first service's colour, or
                            // primary when there is no matching service or the colour parses to
                            // null.
                            val serviceId = appointment.serviceIds.firstOrNull()
                            val service = uiState.services.firstOrNull { it.id == serviceId }
                            val serviceColor = service?.color?.parseHexColor() ?: AppColors.primary
                            // Staff are matched by id. If ids repeat, the first match wins.
                            val staffMember = staff.firstOrNull { it.id == appointment.employeeId }
                            // The card is tinted with the service colour at 8% alpha and has a
                            // border at 15%. Tapping any card opens the whole selected day, not
                            // this single appointment.
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .clip(RoundedCornerShape(16.dp))
                                    .background(serviceColor.copy(alpha = 0.08f))
                                    .border(1.dp, serviceColor.copy(alpha = 0.15f), RoundedCornerShape(16.dp))
                                    .clickable { onOpenDay(selectedDate.value) }
                                    .padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A solid bar in the full service colour along the card's leading
                                // edge.
                                Box(
                                    Modifier.width(4.dp).height(36.dp).clip(RoundedCornerShape(2.dp))
                                        .background(serviceColor)
                                )
                                Spacer(Modifier.width(16.dp))
                                // The text column takes weight 1, so it fills the spare width and
                                // pushes the avatar to the end of the row.
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(
                                        appointment.clientName,
                                        color = AppColors.textPrimary,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                    // The time is shown exactly as stored, the same string used
                                    // for sorting.
                                    Text(appointment.time, color = AppColors.textTertiary, fontSize = 14.sp)
                                }
                                // The avatar is omitted when employeeId matches no member in staff.
                                if (staffMember != null) {
                                    StaffAvatar(staffMember, 32, 0.dp)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
