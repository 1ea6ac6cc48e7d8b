package app.ui.booking

import androidx.compose.runtime.Composable

/** The new stay sheet (DAILY): not yet joined, shows nothing. */
@Composable
fun BookingSheet(onClose: () -> Unit, onSave: (Any?) -> Unit, initialDate: String?) {
}
