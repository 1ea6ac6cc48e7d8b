package app.ui.calendar

import androidx.compose.runtime.Composable

/** The salon's month calendar (HOURLY): not yet joined, shows nothing. */
@Composable
fun CalendarScreen(onAdd: () -> Unit, onDateClick: (Any?) -> Unit) {
}
