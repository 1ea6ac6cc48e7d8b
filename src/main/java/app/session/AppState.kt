package app.session

import androidx.compose.material3.SnackbarHostState
import app.navigation.Screen

/** What the scaffold body draws: its messages, the current screen and the entry sheet. */
data class AppState(
    val messageState: SnackbarHostState,
    val currentScreen: Screen,
    val isSheetOpen: Boolean,
    val sheetInitial: String?,
)
