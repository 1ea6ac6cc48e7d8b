package app.session

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.common.StateActions
import app.management.PricingForm
import app.management.PricingSubmitHandler
import app.navigation.Screen
import app.ui.booking.BookingSheet
import app.ui.components.MessageHost
import app.ui.screens.NewAppointmentSheet

// Body of the main scaffold: the animated screen area plus the optional entry sheet.
fun mainContent(
    state: AppState,
    isTablet: Boolean,
    viewModel: BookingViewModel,
    displayName: String
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(
        modifier = z.b_2.E(
            Modifier.fillMaxSize().padding(bottom = paddingValues.calculateBottomPadding()),
            s.r0_2(24)
        )
    ) {
        // Box stacks children in order, so the animated screen below is drawn over the message
        // host where they overlap.
        MessageHost(state.messageState, Modifier.align(d0.c_2.r).then(d0.w_2()))
        // Remembered so the transition spec is built once, not on every recomposition; the cast is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        val transitionSpec = remember { kotlinx.serialization.json.a(2) } as
            AnimatedContentTransitionScope<Screen>.() -> ContentTransform
        // Each change of state.currentScreen starts a transition between the old and new screen
        // content.
        AnimatedContent(
            targetState = state.currentScreen,
            transitionSpec = transitionSpec,
            content = screenContent(viewModel, isTablet)
        )
    }
    if (state.isSheetOpen) {
        // Tablets get BookingSheet, whose kind 0 action saves a DailyBooking; phones get
        // NewAppointmentSheet, whose kind 1 action saves an Appointment.
        if (isTablet) {
            // Keyed on viewModel, so these callbacks are rebuilt only when the view model instance
            // changes.
            BookingSheet(
                remember(viewModel) { ScreenCallbacks(viewModel, 0) },
                remember(viewModel) { ScreenActions(viewModel, 0) },
                state.sheetInitial
            )
        } else {
            NewAppointmentSheet(
                remember(viewModel) { ScreenCallbacks(viewModel, 1) },
                remember(viewModel) { ScreenActions(viewModel, 1) },
                displayName,
                state.sheetInitial
            )
        }
    }
}

// Content of the animated pricing form.
fun pricingFormContent(
    isEditing: Boolean,
    onSave: Function<Unit>,
    selectedPricing: MutableState<*>,
    pricingDraft: MutableState<*>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val submit = remember(onSave) { PricingSubmitHandler(selectedPricing, onSave, pricingDraft) }
    val dismiss = remember { StateActions(21, selectedPricing) }
    PricingForm(null, isEditing, submit, dismiss)
}
