package app.ui.screens

import androidx.compose.runtime.Composable

/** The rooms and months management (DAILY): not yet joined, shows nothing. */
@Composable
fun RoomListPane(onOpenRoom: (Any?) -> Unit) {
}
