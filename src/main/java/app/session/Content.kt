/*
 * Holds one immutable snapshot of session and screen state, including login and loading flags, the
 * nullable current Employee, the active Screen, error messages, offline flag, booking mode and
 * trial info.
 */
package app.session

import app.data.model.Employee
import app.data.model.PeriodType
import app.data.model.TrialInfo
import app.navigation.Screen

/**
 * Has the same fields as MainViewModelState, except that it adds isAdmin and has bookingUrl where
 * that class has salonSlug.
 */
data class Content(
    val isShopLoggedIn: Boolean,
    val isAuthLoading: Boolean,
    val currentUser: Employee?,
    val currentScreen: Screen,
    val showNewAppt: Boolean,
    val appointmentError: String?,
    val isAdmin: Boolean,
    val authError: String?,
    val salonName: String,
    val bookingUrl: String,
    val isOffline: Boolean,
    val bookingMode: PeriodType,
    val trialInfo: TrialInfo
)
