package app.ui.management

import androidx.compose.runtime.Composable

/** The new appointment sheet (HOURLY): not yet joined, shows nothing. */
@Composable
fun NewAppointmentSheet(onClose: () -> Unit, onSave: (Any?) -> Unit, defaultDate: String, defaultTime: String?) {
}
