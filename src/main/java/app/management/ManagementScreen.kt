package app.management

import androidx.compose.runtime.Composable

/** Services, opening hours and staff (HOURLY): not yet joined, shows nothing. */
@Composable
fun ManagementScreen() {
}
