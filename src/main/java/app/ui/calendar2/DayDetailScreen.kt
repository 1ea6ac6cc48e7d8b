package app.ui.calendar2

import androidx.compose.runtime.Composable

/** The day's appointments (HOURLY): not yet joined, shows nothing. */
@Composable
fun DayDetailScreen(date: String, onBack: () -> Unit, onAdd: () -> Unit) {
}
