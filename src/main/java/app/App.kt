/*
 * Renders the app's root UI from the view model's public state: MainApp waits for a Content state
 * and shows a spinner while auth loads, then MainScreen picks a screen. MainScreen routes to the
 * shop login or the dashboard before anything else, and all other screens go through MainContent.
 * MainContent wraps them in a scaffold with offline and trial notices above and the tab bar below,
 * and passes the scaffold padding to the lambda that mainContent returns. NavIcon maps each tab's
 * icon key to an icon tinted by selection.
 */
package app

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.data.model.PeriodType
import app.navigation.Screen
import app.session.AppState
import app.session.BookingViewModel
import app.session.Content
import app.session.NavTabItem
import app.session.StateAction
import app.session.mainContent
import app.ui.components.OfflineBanner
import app.ui.management.AnalyticsComponents
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.koin.compose.viewmodel.koinViewModel

/** The app root: a loading screen while auth loads, then the current screen. */
@Composable
internal fun MainApp(viewModel: BookingViewModel = koinViewModel()) {
    val state by viewModel.publicState.collectAsState()
    // A null state renders nothing, so the UI stays blank until the view model publishes its first
    // Content.
    val content = state as Content? ?: return
    if (content.isAuthLoading) LoadingScreen() else MainScreen(content, viewModel)
}

@Composable
internal fun LoadingScreen() {
    Box(Modifier.fillMaxSize().background(AppColors.Background), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppColors.Primary)
    }
}

/**
 * The shop login and the trial dashboard stand alone; the shop entry (Booking) is the employee
 * choice; every other screen shows inside the main scaffold.
 */
@Composable
internal fun MainScreen(content: Content, viewModel: BookingViewModel) {
    // Order matters: the login branch comes first, so a shop that is not logged in sees the login
    // even when its trial has expired.
    when {
        content.currentScreen == Screen.Login || !content.isShopLoggedIn ->
            AnalyticsComponents.ShopLoginScreen(onLoginSuccess = {})
        // An expired trial forces the dashboard whatever screen is current; the action is
        // remembered per view model so recomposition reuses the same object.
        content.currentScreen == Screen.Dashboard || content.trialInfo.isExpired() ->
            AnalyticsComponents.DashboardCard(remember(viewModel) { StateAction(viewModel, 9) })
        // Booking is shown as EmployeeSelect through a copied Content, so the stored state still
        // says Booking.
        content.currentScreen == Screen.Booking -> MainContent(content.copy(currentScreen = Screen.EmployeeSelect), viewModel)
        else -> MainContent(content, viewModel)
    }
}

/**
 * List order is the order of the bottom bar, and the second field is the key NavIcon switches on.
 */
private val tabs = listOf(
    NavTabItem("Calendario", "calendar", Screen.Calendar),
    NavTabItem("Statistiche", "stats", Screen.Overview),
    NavTabItem("Gestione", "management", Screen.Management),
    NavTabItem("Impostazioni", "settings", Screen.Settings),
)

/** The scaffold: offline and trial notices on top, the tabs below once an employee is in. */
@OptIn(ExperimentalTime::class)
@Composable
internal fun MainContent(content: Content, viewModel: BookingViewModel) {
    // Remembered so snackbar state survives recomposition of this scaffold.
    val messages = remember { SnackbarHostState() }
    val isDailyMode = content.bookingMode == PeriodType.DAILY
    // Screens that carry a date use it, and all others fall back to today's date in the system
    // time zone, as an ISO string such as 2024-05-01.
    val day = (content.currentScreen as? Screen.DateScreen)?.date
        ?: Clock.System.todayIn(TimeZone.currentSystemDefault()).toString()
    Scaffold(
        containerColor = AppColors.Background,
        topBar = {
            Column {
                AnimatedVisibility(content.isOffline, enter = fadeIn() + expandVertically(), exit = shrinkVertically() + fadeOut()) {
                    OfflineBanner()
                }
                // The notice appears only when the trial is close to ending, and it shows the
                // remaining days count.
                if (content.trialInfo.isTrialEndingSoon()) {
                    Text(
                        "Periodo di prova: ${content.trialInfo.getRemainingDays()} giorni rimasti",
                        Modifier.fillMaxWidth().background(AppColors.peach).padding(horizontal = 16.dp, vertical = 6.dp),
                        color = AppColors.TextPrimary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        },
        bottomBar = {
            if (content.currentUser != null) {
                // The tabs appear only once an employee is signed in, so the employee-selection
                // screen has no tab bar.
                NavigationBar(containerColor = AppColors.white) {
                    tabs.forEach { tab ->
                        val selected = content.currentScreen == tab.dest
                        NavigationBarItem(
                            selected = selected,
                            onClick = { viewModel.navigateTo(tab.dest) },
                            icon = { NavIcon(tab.iconKey, selected) },
                            label = { Text(tab.label, fontSize = 11.sp) },
                            colors = NavigationBarItemDefaults.colors(indicatorColor = AppColors.linen),
                        )
                    }
                }
            }
        },
    ) { padding ->
        Box(Modifier.padding(top = padding.calculateTopPadding())) {
            mainContent(AppState(messages, content.currentScreen, content.showNewAppt, null), isDailyMode, viewModel, day)(padding)
        }
    }
}

/** A tab's icon, in the accent colour when its tab is showing. */
@Composable
internal fun NavIcon(iconKey: String, selected: Boolean) {
    val color = if (selected) AppColors.Primary else AppColors.TextSecondary
    // The calendar key has no branch of its own, so it and any unknown key fall through to the
    // date icon.
    when (iconKey) {
        "stats" -> StatsIcon(color)
        "management" -> ProfileIcon(color)
        "settings" -> SettingsIcon(color)
        else -> Icon(Icons.Filled.DateRange, contentDescription = null, tint = color)
    }
}

/**
 * The description is null because each NavigationBarItem shows a text label beside its icon.
 */
@Composable
internal fun ProfileIcon(color: Color) = Icon(Icons.Filled.People, contentDescription = null, tint = color)

@Composable
internal fun StatsIcon(color: Color) = Icon(Icons.Filled.BarChart, contentDescription = null, tint = color)

@Composable
internal fun SettingsIcon(color: Color) = Icon(Icons.Filled.Settings, contentDescription = null, tint = color)
