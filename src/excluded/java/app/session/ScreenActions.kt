package app.session

import androidx.lifecycle.viewModelScope
import app.data.model.Appointment
import app.data.model.DailyBooking
import app.data.model.Employee
import app.navigation.Calendar
import app.navigation.DateScreen
import app.navigation.DetailScreen
import app.navigation.EmployeeSelect
import app.navigation.Screen
import kotlinx.coroutines.launch

// One-argument callbacks handed to the screens; kind selects which action runs.
class ScreenActions(val viewModel: BookingViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val booking = value as DailyBooking
                // Saves run in viewModelScope, so invoke returns before the save finishes and the
                // save is cancelled with the ViewModel.
                viewModel.viewModelScope.launch { viewModel.saveBooking(booking) }
            }
            1 -> {
                val appointment = value as Appointment
                viewModel.viewModelScope.launch { viewModel.saveAppointment(appointment) }
            }
            2 -> {
                val employee = value as Employee
                // With no current UI state, only the flow moves to Calendar; otherwise the stored
                // state records the employee and the same destination.
                val current = viewModel.currentUiState
                val destination = Calendar
                if (current != null) {
                    // Throws ClassCastException if the current state is not a UiState.
                    viewModel.updateValue((current as UiState).copy(employee = employee, currentScreen = destination))
                }
                viewModel.stateFlow.setValue(destination)
            }
            3 -> viewModel.navigateTo(DateScreen(value as String))
            4 -> viewModel.navigateTo(DetailScreen(value as String))
            5 -> viewModel.navigateTo(value as Screen)
            // Clears the employee and returns to employee selection, based on the state passed in.
            6 -> viewModel.updateValue((value as UiState).copy(employee = null, currentScreen = EmployeeSelect))
            else -> {
                val text = value as String
                viewModel.viewModelScope.launch { viewModel.loadText(text) }
            }
        }
    }
}
