/*
 * Holds session state as a data class, so a change makes a new instance through copy() instead of
 * altering the old one.
 */
package app.session

import app.data.model.Employee
import app.data.model.PeriodType
import app.data.model.TrialInfo
import app.navigation.Screen

/**
 * Keeps salonSlug instead of Content's bookingUrl and has no isAdmin flag.
 */
data class MainViewModelState(
    val isShopLoggedIn: Boolean,
    val isAuthLoading: Boolean,
    val currentUser: Employee?,
    val currentScreen: Screen,
    val showNewAppt: Boolean,
    val appointmentError: String?,
    val authError: String?,
    val salonName: String,
    val salonSlug: String,
    val isOffline: Boolean,
    val bookingMode: PeriodType,
    val trialInfo: TrialInfo,
)
