package app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.data.model.AppColors
import app.navigation.Screen
import app.session.BookingViewModel
import app.session.Content
import app.ui.management.AnalyticsComponents
import org.koin.compose.viewmodel.koinViewModel

/** The app root: a loading screen while auth loads, then the current screen. */
@Composable
internal fun MainApp(viewModel: BookingViewModel = koinViewModel()) {
    val state by viewModel.publicState.collectAsState()
    val content = state as Content? ?: return
    if (content.isAuthLoading) LoadingScreen() else MainScreen(content, viewModel)
}

@Composable
internal fun LoadingScreen() {
    Box(Modifier.fillMaxSize().background(AppColors.Background), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppColors.Primary)
    }
}

/** Login and the shop entry stand alone; every other screen shows inside the main scaffold. */
@Composable
internal fun MainScreen(content: Content, viewModel: BookingViewModel) {
    when (content.currentScreen) {
        Screen.Login -> AnalyticsComponents.ShopLoginScreen(onLoginSuccess = {})
        Screen.Booking -> if (!content.isShopLoggedIn) AnalyticsComponents.ShopLoginScreen(onLoginSuccess = {})
        else -> Box(Modifier.fillMaxSize().background(AppColors.Background))
    }
}
