package app.session

import androidx.lifecycle.viewModelScope
import app.data.model.Appointment
import app.data.model.DailyBooking
import app.data.model.PeriodType
import app.data.model.SubscriptionStatus
import app.data.model.TrialInfo
import app.navigation.Navigator
import app.navigation.Screen
import app.salon.data.SalonDataSource
import app.salon.data.SalonRepository
import app.salon.data.SupabaseHolder
import app.sync.SyncService
import app.viewmodel.ListStateViewModel
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.launch

/**
 * Holds the main UI state, fed by four flows through SessionStatusCollector.
 */
class BookingViewModel(
    internal val navigator: Navigator,
    internal val repository: SalonDataSource,
    internal val sessionRepository: SalonRepository,
    internal val syncer: SyncService,
) : ListStateViewModel<MainViewModelState>({ state: MainViewModelState -> state.toContent() }) {

    /**
     * Starts signed out, with auth loading on until the session status flow reports.
     */
    init {
        updateValue(
            MainViewModelState(
                isShopLoggedIn = false,
                isAuthLoading = true,
                currentUser = null,
                currentScreen = Screen.Login,
                showNewAppt = false,
                appointmentError = null,
                authError = null,
                salonName = "",
                salonSlug = "",
                isOffline = false,
                bookingMode = PeriodType.HOURLY,
                trialInfo = TrialInfo(SubscriptionStatus.ACTIVE, null),
            )
        )
        // Each flow gets its own coroutine because collect suspends until its flow ends.
        // Collecting them in sequence would never reach the later flows.
        viewModelScope.launch {
            navigator.screen.collect(SessionStatusCollector(this@BookingViewModel, 0))
        }
        viewModelScope.launch {
            sessionRepository.reportFrequencyState.collect(
                SessionStatusCollector(this@BookingViewModel, 1)
            )
        }
        viewModelScope.launch {
            sessionRepository.subscriptionState.collect(
                SessionStatusCollector(this@BookingViewModel, 2)
            )
        }

        viewModelScope.launch {
            // ── AUTH: segui Supabase sessionStatus ──────────────
            try {
                // The session status flow may end or throw. Either way, collection stops and auth
                // loading is cleared below, so the UI is not left loading.
                SupabaseHolder.client.auth.sessionStatus
                    .collect(SessionStatusCollector(this@BookingViewModel, 3))
            } catch (e: Exception) {
            }
            updateState { it.copy(isAuthLoading = false) }
        }
    }

    fun navigateTo(screen: Screen) = navigator.navigateTo(screen)

    fun navigateBack() {
        // The navigator's own back stack is trimmed in place, then published as a copy
        val stack = navigator.backStack
        // The root entry is never removed, so with one entry back does nothing.
        if (stack.size > 1) {
            stack.removeAt(stack.size - 1)
            navigator.navHistory.value = stack.toList()
        }
    }

    /**
     * Opening or closing the entry sheet also clears the previous error message.
     */
    fun setSheetOpen(value: Boolean) {
        updateState { it.copy(showNewAppt = value, appointmentError = null) }
    }

    suspend fun saveBooking(booking: DailyBooking) = RoomBookingJob(this, booking).run()

    suspend fun saveAppointment(appointment: Appointment) = BookingSaveJob(this, appointment).run()

    /** Deletes the appointment or stay with this id. */
    suspend fun deleteBooking(id: String) = AppointmentDeleteJob(this, id).run()

    /** Goes back and reloads the salon's data, so the screen below shows what changed. */
    fun refresh() {
        navigateBack()
        viewModelScope.launch { syncer.sync() }
    }

    /** Clears the current employee and returns to the employee choice. */
    fun switchEmployee() {
        current?.let { updateValue(it.copy(currentUser = null, currentScreen = Screen.EmployeeSelect)) }
        navigateTo(Screen.EmployeeSelect)
    }

    /** Signs the shop out (LogoutJob). */
    fun logout() {
        viewModelScope.launch { LogoutJob(this@BookingViewModel).run() }
    }
}

/** The public form of the state: isAdmin and bookingUrl in place of the salon slug. */
internal fun MainViewModelState.toContent() = Content(
    isShopLoggedIn, isAuthLoading, currentUser, currentScreen, showNewAppt, appointmentError,
    currentUser?.role == "admin", authError, salonName,
    if (salonSlug.isEmpty()) "" else "${SupabaseHolder.client.supabaseHttpUrl}/book/$salonSlug",
    isOffline, bookingMode, trialInfo,
)
