/*
 * Receives values from the view model's flows, one instance per flow, and copies each into the
 * shared state by branch: 0 is the navigator's screen, 1 the booking mode, 2 the trial info, and
 * any other number a Supabase session status. The session status path runs the sign-in lifecycle:
 * loading the salon and choosing a start screen, going offline on a failed refresh, and resetting
 * state on sign-out. Each branch casts with as, so the branch number must match the flow's element
 * type or emit throws ClassCastException.
 */
package app.session

import app.data.model.PeriodType
import app.data.model.SubscriptionStatus
import app.data.model.TrialInfo
import app.navigation.Screen
import app.salon.data.SalonDataRepository
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.flow.FlowCollector

internal class SessionStatusCollector(
    private val owner: BookingViewModel,
    private val branch: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) { when (branch) {
        0 -> {
            val screen = value as Screen
            owner.updateState { it.copy(currentScreen = screen) }
        }
        1 -> {
            val mode = value as PeriodType
            owner.updateState { it.copy(bookingMode = mode) }
        }
        2 -> {
            val info = value as TrialInfo
            owner.updateState { it.copy(trialInfo = info) }
            // Navigation to the dashboard happens only while the shop is signed in, read from the
            // published Content; before sign-in, the Authenticated branch picks the dashboard
            // itself when the trial is expired.
            if (info.isExpired() && (owner.publicState.value as Content?)?.isShopLoggedIn == true) {
                owner.navigateTo(Screen.Dashboard)
            }
        }
        else -> {
            val status = value as SessionStatus
            handleSessionStatus(status)
        }
    } }

    private suspend fun handleSessionStatus(status: SessionStatus) {
        val navigator = owner.navigator
        val sessionRepository = owner.sessionRepository
        when (status) {
            is SessionStatus.Initializing -> {
                owner.updateState { it.copy(isAuthLoading = true, isOffline = false) }
            }
            is SessionStatus.Authenticated -> {
                // A failed salon load ends auth loading and signs the shop out instead of entering
                // the app.
                val loaded = sessionRepository.loadSalon()
                if (!loaded) {
                    owner.updateState { it.copy(isAuthLoading = false) }
                    sessionRepository.logout()
                } else {
                    val trial = sessionRepository.subscriptionState.value
                    val currentScreen = navigator.screen.value
                    // An expired trial always goes to the dashboard; otherwise the login screen
                    // becomes booking and any other screen is kept, so a user already on Dashboard
                    // stays there.
                    val targetScreen = when {
                        trial.isExpired() -> Screen.Dashboard
                        currentScreen is Screen.Login -> Screen.Booking
                        else -> currentScreen
                    }
                    owner.updateState {
                        it.copy(
                            isShopLoggedIn = true,
                            isAuthLoading = false,
                            currentScreen = targetScreen,
                            salonName = sessionRepository.nameState.value,
                            salonSlug = sessionRepository.slugState.value,
                            isOffline = false,
                            bookingMode = sessionRepository.reportFrequencyState.value,
                            trialInfo = trial,
                        )
                    }
                    // currentScreen was already written above, so the state matches before the
                    // navigator's screen flow echoes it back through branch 0. This comes before the
                    // realtime subscription, whose loads take a while: navigating after them would
                    // send back to the employee choice an employee who signed in with the PIN
                    // meanwhile.
                    navigator.navigateTo(targetScreen)
                    // Realtime updates start only for a trial that is not expired; an expired one
                    // stays on the dashboard without them.
                    if (!trial.isExpired()) {
                        (owner.repository as app.salon.data.SalonDataRepository)
                            .subscribeRealtime()
                    }
                }
            }
            is SessionStatus.RefreshFailure -> {
                // A known salon id means a salon was loaded before, so the app keeps running in
                // offline mode; without one there is nothing to show and it returns to login.
                if (sessionRepository.salonIdState.value != null) {
                    owner.updateState { it.copy(isAuthLoading = false, isOffline = true) }
                } else {
                    owner.updateState {
                        it.copy(
                            isShopLoggedIn = false,
                            isAuthLoading = false,
                            currentUser = null,
                            authError = null,
                            isOffline = false,
                        )
                    }
                    navigator.navigateTo(Screen.Login)
                }
            }
            is SessionStatus.NotAuthenticated -> {
                // Repository data is cleared first, so no data from the previous salon remains
                // after sign-out.
                owner.repository.clearState()
                owner.updateState {
                    it.copy(
                        isShopLoggedIn = false,
                        isAuthLoading = false,
                        currentUser = null,
                        currentScreen = if (navigator.screen.value is Screen.Login) 
                            it.currentScreen else Screen.Login,
                        salonName = "",
                        salonSlug = "",
                        isOffline = false,
                        bookingMode = PeriodType.HOURLY,
                        trialInfo = TrialInfo(SubscriptionStatus.ACTIVE, null),
                    )
                }
                // Skipped when login is already showing, matching the currentScreen choice above.
                if (navigator.screen.value !is Screen.Login) {
                    navigator.navigateTo(Screen.Login)
                }
            }
        }
    }
}
