/*
 * Shows one day's appointments from the screen view model, narrowed by an optional staff filter
 * and ordered by start time. DayDetailScreen reads the view model's state and the repository's
 * employee list, and keeps two things in remembered state: the chosen employee id and the
 * appointment waiting to be deleted. From these it builds the header, the chip row and one
 * AppointmentSection per appointment. Each section matches the appointment's service ids to
 * services, which give it its colour, its chips and its total minutes. The delete icon only stores
 * the appointment; the confirm dialog then sends its id to the ScreenActions handler and clears
 * the stored appointment.
 */
package app.ui.calendar2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.data.model.Appointment
import app.data.model.ServiceItem
import app.data.model.Employee
import app.data.model.parseHexColor
import app.salon.data.SalonDataRepository
import app.session.BookingViewModel
import app.session.ScreenActions
import app.ui.components.StaffAvatar
import app.util.DateRanges
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Used by both the card's delete icon and the dialog's confirm text, so the two reds match.
 */
private val DeleteRed = Color(0xFFD32F2F)

/**
 * The day's appointments (HOURLY): back and add in the header, a staff filter, one card per
 * appointment with its services, the client's phone and delete.
 */
@Composable
fun DayDetailScreen(date: String, onBack: () -> Unit, onAdd: () -> Unit) {
    val viewModel = koinViewModel<ScreenViewModel>()
    // Any state that is not Content keeps the spinner up, as the check below shows.
    val state by viewModel.publicState.collectAsState()
    // The chips come from the repository's employee list, not from Content, so a chip can show for
    // staff who have no appointment that day.
    val employees by koinInject<SalonDataRepository>().employeesState.collectAsState()
    // Deleting is the view model's else kind of ScreenActions: it deletes the appointment with the id.
    val session = koinViewModel<BookingViewModel>()
    val onDelete = remember(session) { ScreenActions(session, 7) }
    // Holds the chosen employee id; null means every employee is shown.
    val employeeFilter = remember { mutableStateOf<String?>(null) }
    // Non-null while the confirm dialog is open. A card's delete icon sets it, and either dialog
    // button or a dismiss clears it.
    val toDelete = remember { mutableStateOf<Appointment?>(null) }
    val content = state as? Content
    // Until the state is Content the screen is only a spinner and returns early, so the delete
    // dialog cannot show either.
    if (content == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.Primary) }
        return
    }
    // Only exact matches on the date text count. Sorting compares the time text, so zero-padded
    // times like 09:30 come before 10:00.
    val shown = content.appointments
        .filter { it.date == date && (employeeFilter.value == null || it.employeeId == employeeFilter.value) }
        .sortedBy { it.time }
    Column(Modifier.fillMaxSize().background(AppColors.Background)) {
        // The count is taken from the filtered list, so choosing a staff member changes the header
        // number too.
        CountRow(DateRanges.formatDate(date), shown.size, onBack, onAdd)
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            employees.forEach { employee ->
                StaffFilterChip(employee, employee.id == employeeFilter.value) {
                    // Tapping the chosen chip clears the filter, and tapping another chip switches
                    // to it. With filter X, tapping X gives null and tapping Y gives Y.
                    if (employeeFilter.value == employee.id) {
                        employeeFilter.value = null
                    } else {
                        employeeFilter.value = employee.id
                    }
                }
            }
        }
        // weight(1f) gives the list the height left under the header and the chips, so only the
        // list scrolls.
        Column(
            Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Also shown when the staff filter leaves nothing for the day.
            if (shown.isEmpty()) {
                Text("Nessun appuntamento in questo giorno", color = AppColors.textSecondary, fontSize = 14.sp)
            }
            for (appointment in shown) {
                // The lambda only marks the appointment; nothing is deleted until the dialog
                // confirms.
                AppointmentSection(appointment, content.services, employees) { toDelete.value = appointment }
            }
        }
    }
    // Composed only while an appointment is marked. The dialog gets the mutable state so it can
    // close itself.
    toDelete.value?.let { appointment -> DeleteConfirmDialog(appointment, onDelete, toDelete) }
}

/** The header: back, the day and how many appointments it shows, add. */
@Composable
fun CountRow(title: String, count: Int, onBack: () -> Unit, onAdd: () -> Unit) {
    // weight(1f) on the title column pushes the add button to the right edge.
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        BackBtn(onBack)
        Column(Modifier.weight(1f)) {
            Text(title, color = AppColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // Singular only for exactly 1; 0 and 2 both read as appuntamenti.
            Text(if (count == 1) "1 appuntamento" else "$count appuntamenti", color = AppColors.textSecondary, fontSize = 13.sp)
        }
        IconButton(onClick = onAdd) {
            Icon(Icons.Filled.Add, contentDescription = "Nuovo Appuntamento", tint = AppColors.primary)
        }
    }
}

/**
 * The header's back arrow. The auto-mirrored icon flips in right-to-left layouts.
 */
@Composable
fun BackBtn(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Indietro", tint = AppColors.textPrimary)
    }
}

/**
 * A pill with the employee's avatar and name. A selected chip gets a light primary tint, a primary
 * border and semibold text.
 */
@Composable
private fun StaffFilterChip(employee: Employee, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.clip(RoundedCornerShape(20.dp))
            .background(if (selected) AppColors.primary.copy(alpha = 0.15f) else AppColors.white)
            .border(1.dp, if (selected) AppColors.primary else AppColors.border, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(start = 4.dp, end = 12.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Border 0.dp, so the 24 dp avatar has no white ring.
        StaffAvatar(employee, 24, 0.dp)
        Text(employee.name, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
    }
}

/** One appointment: its start time on the left, its card on the right. */
@Composable
fun AppointmentSection(appointment: Appointment, services: List<ServiceItem>, employees: List<Employee>, onDelete: () -> Unit) {
    // Service ids with no matching service are dropped; the rest keep the appointment's order.
    val tags = appointment.serviceIds.mapNotNull { id -> services.firstOrNull { it.id == id } }
    // The first matched service sets the colour of the time and of the card border. With no match,
    // or no colour, primary is used.
    val color = tags.firstOrNull()?.color?.parseHexColor() ?: AppColors.primary
    Row(Modifier.fillMaxWidth()) {
        StartTimeText(appointment.time, color)
        Spacer(Modifier.width(10.dp))
        // The employee is looked up by id and is null when none matches, which ApptCard shows as a
        // dash.
        ApptCard(appointment, tags, employees.firstOrNull { it.id == appointment.employeeId }, color, onDelete)
    }
}

/** The start time, in the colour of the first service. */
@Composable
fun StartTimeText(text: String, color: Color) {
    // The fixed 46 dp width keeps all cards aligned. The 14 dp top padding equals the card's inner
    // padding, so the time sits level with the client name.
    Text(text, modifier = Modifier.width(46.dp).padding(top = 14.dp), color = color, fontSize = 14.sp, fontWeight = FontWeight.Bold)
}

/** A line with a dot of the given colour before it. */
@Composable
fun DurationRow(text: String, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(8.dp).clip(CircleShape).background(color))
        Spacer(Modifier.width(6.dp))
        Text(text, color = AppColors.textSecondary, fontSize = 12.sp)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ApptCard(appointment: Appointment, tags: List<ServiceItem>, employee: Employee?, color: Color, onDelete: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    // Keyed on the URI handler and the phone, so a new call action is built only when one of them
    // changes.
    val onCall = remember(uriHandler, appointment.clientPhone) { PhoneCallAction(uriHandler, appointment.clientPhone, 0) }
    // The border uses the service colour at 30% alpha.
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.white)
            .border(1.dp, color.copy(alpha = 0.3f), RoundedCornerShape(16.dp)).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        LabelRow(appointment.clientName, appointment.clientPhone, onCall, onDelete)
        // With no matched services the chip row is left out entirely.
        if (tags.isNotEmpty()) {
            // One chip per service, in the appointment's order.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                for (tag in tags) {
                    Chips.tagChip(tag.name, tag.color.parseHexColor())
                }
            }
        }
        // Falls back to textMuted when no employee matched or the colour cannot be parsed.
        val employeeColor = employee?.let { runCatching { it.color.parseHexColor() }.getOrNull() } ?: AppColors.textMuted
        // Minutes are summed over the matched services only: services of 30 and 45 give "· 75
        // min", and with none the line reads "0 min".
        DurationRow("${employee?.name ?: "—"} · ${tags.sumOf { it.durationMin }} min", employeeColor)
        // Notes get a line only when they are not null.
        appointment.notes?.let { Text(it, color = AppColors.textSecondary, fontSize = 12.sp) }
    }
}

/** The client's name and phone, with call (when there is a phone) and delete. */
@Composable
fun LabelRow(label: String, value: String, onCall: () -> Unit, onDelete: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(label, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            // An empty phone hides both the number and the call button below; the delete button
            // always shows.
            if (value.isNotEmpty()) Text(value, color = AppColors.textSecondary, fontSize = 13.sp)
        }
        if (value.isNotEmpty()) {
            IconButton(onClick = onCall) { Icon(Icons.Filled.Phone, contentDescription = "Chiama", tint = AppColors.primary) }
        }
        IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, contentDescription = "Cancella appuntamento", tint = DeleteRed) }
    }
}

object Chips {
    /** A service's name on a tint of its colour. */
    @Composable
    fun tagChip(label: String, color: Color) {
        // The background is the service colour at 25% alpha, while the text stays textPrimary.
        Text(
            label,
            modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(color.copy(alpha = 0.25f)).padding(horizontal = 8.dp, vertical = 3.dp),
            color = AppColors.textPrimary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Asks before deleting. Dismissing or Annulla just clears toDelete, while Cancella first sends the
 * appointment id to onDelete.
 */
@Composable
private fun DeleteConfirmDialog(appointment: Appointment, onDelete: (Any?) -> Unit, toDelete: MutableState<Appointment?>) {
    AlertDialog(
        onDismissRequest = { toDelete.value = null },
        title = { Text("Cancellare appuntamento?", color = AppColors.coffee, fontWeight = FontWeight.SemiBold) },
        confirmButton = {
            TextButton(onClick = {
                onDelete(appointment.id)
                // The deletion is asked for before toDelete is cleared.
                toDelete.value = null
            }) { Text("Cancella", color = DeleteRed, fontWeight = FontWeight.SemiBold) }
        },
        dismissButton = { TextButton(onClick = { toDelete.value = null }) { Text("Annulla", color = AppColors.muted) } },
        containerColor = AppColors.white,
    )
}
