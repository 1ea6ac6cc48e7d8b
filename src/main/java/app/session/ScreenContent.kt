/*
 * Builds the content lambda for AnimatedContent, choosing a composable for each Screen and wiring
 * it to ScreenActions or StateAction callbacks. Each callback is remembered with viewModel as its
 * key, so recompositions reuse the same instance until the view model changes. isDailyMode picks
 * which calendar and management screens appear and which kinds they receive.
 */
package app.session

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.calendar2.DailyCalendarScreen
import app.ui.calendar2.DayDetailScreen
import app.management.ManagementScreen
import app.management.RoomDetailScreen
import app.navigation.Screen
import app.navigation.Screen.About
import app.navigation.Screen.Calendar
import app.navigation.Screen.DateScreen
import app.navigation.Screen.DetailScreen
import app.navigation.Screen.EmployeeSelect
import app.navigation.Screen.Management
import app.navigation.Screen.Overview
import app.navigation.Screen.Settings
import app.navigation.Screen.Welcome
import app.ui.about.AboutView
import app.ui.employees.EmployeeSelectView
import app.ui.overview.OverviewView
import app.ui.screens.WelcomeView
import app.ui.settings.SettingsView
import app.ui.management.AnalyticsComponents
import app.ui.calendar.CalendarScreen

// Shows the composable for the current navigation target.
fun screenContent(
    viewModel: BookingViewModel,
    isDailyMode: Boolean
): @Composable AnimatedContentScope.(Screen) -> Unit = { screen ->
    when (screen) {
        is Welcome -> WelcomeView(remember(viewModel) { ScreenActions(viewModel, 5) })
        is EmployeeSelect -> EmployeeSelectView(remember(viewModel) { ScreenActions(viewModel, 2) })
        is Calendar -> if (isDailyMode) {
            val onAdd = remember(viewModel) { StateAction(viewModel, 2) }
            // Kind 7 reaches the delete branch of ScreenActions, so this second callback deletes a
            // booking by its id string.
            DailyCalendarScreen(onAdd, remember(viewModel) { ScreenActions(viewModel, 7) })
        } else {
            // Kind 3 wraps the clicked date string in DateScreen and navigates there.
            val onDateClick = remember(viewModel) { ScreenActions(viewModel, 3) }
            val onAdd = remember(viewModel) { StateAction(viewModel, 3) }
            CalendarScreen(onAdd, onDateClick)
        }
        is DateScreen -> {
            val onBack = remember(viewModel) { StateAction(viewModel, 4) }
            val onAdd = remember(viewModel) { StateAction(viewModel, 5) }
            // screen.date is the string that kind 3 stored when a date was clicked.
            DayDetailScreen(screen.date, onBack, onAdd)
        }
        is Overview -> OverviewView()
        is DetailScreen -> RoomDetailScreen(screen.id, remember(viewModel) { StateAction(viewModel, 6) })
        is Management -> if (isDailyMode) {
            // Kind 4 navigates to DetailScreen with the id string this screen passes.
            AnalyticsComponents.DailyManagementScreen(remember(viewModel) { ScreenActions(viewModel, 4) })
        } else {
            // The hourly layout passes no callbacks to this screen.
            ManagementScreen()
        }
        is Settings -> SettingsView()
        is About -> AboutView()
        // The shop login, the shop entry and the trial dashboard are drawn outside this area.
        else -> Unit
    }
}
