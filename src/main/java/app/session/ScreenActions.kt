/*
 * Sends one untyped argument to the BookingViewModel action picked by kind, casting it to the type
 * that action expects. Kinds 0 and 1 and every kind outside 0–6 launch save or delete calls in
 * viewModelScope, so the callback returns before they finish. Kinds 2–6 navigate at once, and
 * kinds 2 and 6 first store a copied MainViewModelState through updateValue.
 */
package app.session

import androidx.lifecycle.viewModelScope
import app.data.model.Appointment
import app.data.model.DailyBooking
import app.data.model.Employee
import app.navigation.Screen
import app.navigation.Screen.Calendar
import app.navigation.Screen.DateScreen
import app.navigation.Screen.DetailScreen
import app.navigation.Screen.EmployeeSelect
import kotlinx.coroutines.launch

// One-argument callbacks handed to the screens; kind selects which action runs.
class ScreenActions(val viewModel: BookingViewModel, val kind: Int) : (Any?) -> Unit {
    /**
     * A value of the wrong type fails at its cast, before anything is launched or navigated.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val booking = value as DailyBooking
                viewModel.viewModelScope.launch { viewModel.saveBooking(booking) }
            }
            1 -> {
                val appointment = value as Appointment
                viewModel.viewModelScope.launch { viewModel.saveAppointment(appointment) }
            }
            2 -> {
                val employee = value as Employee
                // With no current state, only the navigator moves to Calendar; otherwise the stored
                // state records the employee and the same destination.
                val current = viewModel.current
                val destination = Calendar
                if (current != null) {
                    viewModel.updateValue(current.copy(currentUser = employee, currentScreen = destination))
                }
                viewModel.navigateTo(destination)
            }
            3 -> viewModel.navigateTo(DateScreen(value as String))
            4 -> viewModel.navigateTo(DetailScreen(value as String))
            5 -> viewModel.navigateTo(value as Screen)
            6 -> {
                // Unlike kind 2, this copies the state passed in, not viewModel.current, clearing
                // the user.
                viewModel.updateValue((value as MainViewModelState).copy(currentUser = null, currentScreen = EmployeeSelect))
                viewModel.navigateTo(EmployeeSelect)
            }
            else -> {
                // Every kind above 6 deletes by id; the daily calendar uses kind 7.
                val id = value as String
                viewModel.viewModelScope.launch { viewModel.deleteBooking(id) }
            }
        }
    }
}
