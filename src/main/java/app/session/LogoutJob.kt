package app.session

import app.data.model.PeriodType
import app.navigation.Screen

internal class LogoutJob(private val owner: BookingViewModel) {

    suspend fun run() {
        // Logout runs before the sync.
        owner.sessionRepository.logout()
        owner.syncer.sync()
        // Salon name and trial info are left untouched here. Auth loading stays off: the signed-out
        // status was already handled while the sync ran, so nothing would clear it again.
        owner.updateState {
            it.copy(
                currentUser     = null,
                isShopLoggedIn  = false,
                authError       = null,
                currentScreen   = Screen.Booking,
                bookingMode     = PeriodType.HOURLY,
                showNewAppt     = false,
                appointmentError = null,
                isAuthLoading   = false,
            )
        }
        owner.navigator.navigateTo(Screen.Booking)
    }
}
