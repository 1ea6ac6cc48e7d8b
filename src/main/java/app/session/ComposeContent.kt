package app.session

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation.Screen
import app.ui.booking.BookingSheet
import app.ui.components.MessageHost
import app.ui.management.NewAppointmentSheet

// Body of the main scaffold: the animated screen area plus the optional entry sheet.
fun mainContent(
    state: AppState,
    isDailyMode: Boolean,
    viewModel: BookingViewModel,
    selectedDay: String
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(
        modifier = Modifier.fillMaxSize().padding(bottom = paddingValues.calculateBottomPadding())
    ) {
        // Box stacks children in order, so the animated screen below is drawn over the message
        // host where they overlap.
        MessageHost(state.messageState, Modifier.align(Alignment.BottomCenter))
        // Remembered so the transition spec is built once, not on every recomposition.
        val transitionSpec: AnimatedContentTransitionScope<Screen>.() -> ContentTransform =
            remember { { fadeIn() togetherWith fadeOut() } }
        // Each change of state.currentScreen starts a transition between the old and new screen
        // content.
        AnimatedContent(
            targetState = state.currentScreen,
            transitionSpec = transitionSpec,
            content = screenContent(viewModel, isDailyMode)
        )
    }
    if (state.isSheetOpen) {
        // Daily mode gets BookingSheet, whose kind 0 action saves a DailyBooking; hourly mode gets
        // NewAppointmentSheet, whose kind 1 action saves an Appointment.
        if (isDailyMode) {
            // Keyed on viewModel, so these callbacks are rebuilt only when the view model instance
            // changes.
            BookingSheet(
                remember(viewModel) { StateAction(viewModel, 0) },
                remember(viewModel) { ScreenActions(viewModel, 0) },
                state.sheetInitial
            )
        } else {
            NewAppointmentSheet(
                remember(viewModel) { StateAction(viewModel, 1) },
                remember(viewModel) { ScreenActions(viewModel, 1) },
                selectedDay,
                state.sheetInitial
            )
        }
    }
}
