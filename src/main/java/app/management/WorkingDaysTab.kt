/*
 * Draws the hours editor as three HoursCard sections and a save button over one draft WorkingDays
 * kept in Compose state. The day switches get DayToggleCallback objects and the time and break
 * rows get FormFieldCallback objects, each given the draft, canEdit and onLockedAttempt, so the
 * rows only show values and forward edits. The PIN dialog closes the loop by passing the current
 * draft to onSave.
 */
package app.management

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.data.model.WorkingDays
import app.ui.components.DayToggleCallback
import app.ui.components.FormFieldCallback
import app.ui.components.ZenithInput
import app.ui.components.ZenithPinDialog

/** Monday first, as the calendar draws the week. */
private val dayNames = listOf("Lunedì", "Martedì", "Mercoledì", "Giovedì", "Venerdì", "Sabato", "Domenica")

/**
 * The Orari tab: the days the salon opens, its opening and closing time and the break. Changes
 * stay in a draft until "Salva orari", which asks the admin PIN and hands the draft to onSave.
 * Without rights every change calls onLockedAttempt instead.
 */
@Composable
fun WorkingDaysTab(workingDays: WorkingDays, canEdit: Boolean, onSave: (WorkingDays, String) -> Unit, onLockedAttempt: () -> Unit) {
    // The draft starts again from the saved hours whenever they change (after a save, or elsewhere).
    val draft = remember(workingDays) { mutableStateOf(workingDays) }
    // Not keyed on workingDays, so an open PIN dialog survives a change of the saved hours.
    var askPin by remember { mutableStateOf(false) }
    // Reading draft.value here ties the tab to the draft, so any write by a callback redraws every
    // row.
    val hours = draft.value
    HoursCard("Giorni di apertura") {
        dayNames.forEachIndexed { i, label ->
            // WorkingDays keys the days from Sunday (0), so Monday is 1 and Sunday comes last.
            val key = (i + 1) % 7
            // Only a stored true turns the switch on, so a day missing from hours.days shows as
            // closed. Each callback is rebuilt when the draft or canEdit changes.
            ToggleRow(label, hours.days[key] == true, remember(draft, canEdit) { DayToggleCallback(key, onLockedAttempt, draft, canEdit) })
        }
    }
    HoursCard("Orario") {
        // The five FormFieldCallback objects share the draft, onLockedAttempt and canEdit and
        // differ only in the number passed first, 0 to 4.
        TimeRow("Apertura", hours.openTime, remember(draft, canEdit) { FormFieldCallback(0, onLockedAttempt, draft, canEdit) })
        TimeRow("Chiusura", hours.closeTime, remember(draft, canEdit) { FormFieldCallback(1, onLockedAttempt, draft, canEdit) })
    }
    HoursCard("Pausa") {
        // The switch reads as on whenever breakStart is non-null, even if it holds an empty
        // string.
        ToggleRow("Pausa pranzo", hours.breakStart != null, remember(draft, canEdit) { FormFieldCallback(2, onLockedAttempt, draft, canEdit) })
        if (hours.breakStart != null) {
            TimeRow("Inizio pausa", hours.breakStart, remember(draft, canEdit) { FormFieldCallback(3, onLockedAttempt, draft, canEdit) })
            // breakEnd can be null while breakStart is set; it then shows as an empty field.
            TimeRow("Fine pausa", hours.breakEnd.orEmpty(), remember(draft, canEdit) { FormFieldCallback(4, onLockedAttempt, draft, canEdit) })
        }
    }
    // The button stays enabled without rights, so that press can be reported instead of ignored.
    Button(
        onClick = { if (canEdit) askPin = true else onLockedAttempt() },
        modifier = Modifier.fillMaxWidth().height(48.dp),
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary, contentColor = Color.White),
    ) { Text("Salva orari", fontWeight = FontWeight.SemiBold) }
    if (askPin) {
        // Dismissing only clears askPin; onSave is not called and the draft keeps its edits.
        ZenithPinDialog(
            "Conferma con il tuo PIN",
            "Per salvare gli orari, conferma con il tuo PIN amministratore.",
            { askPin = false },
        ) { pin ->
            askPin = false
            // The draft goes out as it stands at confirmation, not as it was when the button was
            // pressed, and it is left in place after onSave.
            onSave(draft.value, pin)
        }
    }
}

@Composable
private fun HoursCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    // Clip and border use the same 13 dp shape, so the Surface background stays inside the rounded
    // outline.
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(13.dp)).background(AppColors.Surface).border(1.dp, AppColors.Border, RoundedCornerShape(13.dp)).padding(horizontal = 14.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(title, color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        content()
    }
}

/** A label with a switch; the whole row toggles. */
@Composable
private fun ToggleRow(label: String, checked: Boolean, onToggle: (Boolean) -> Unit) {
    // The row owns the toggle: the Switch has no handler of its own, so a tap anywhere calls
    // onToggle once with the flipped value, for example onToggle(false) while checked.
    Row(
        modifier = Modifier.fillMaxWidth().toggleable(value = checked, role = Role.Switch, onValueChange = onToggle),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, modifier = Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 13.sp)
        Switch(checked = checked, onCheckedChange = null, colors = SwitchDefaults.colors(checkedTrackColor = AppColors.Primary))
    }
}

/** A label with an "HH:MM" field. */
@Composable
private fun TimeRow(label: String, value: String, onChange: (String) -> Unit) {
    // Nothing here checks the time format; each edit goes to onChange as typed.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 13.sp)
        ZenithInput(value, onChange, "HH:MM", Modifier.width(110.dp))
    }
}
