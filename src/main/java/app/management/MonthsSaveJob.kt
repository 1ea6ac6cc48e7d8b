package app.management

import androidx.compose.runtime.MutableState
import app.data.model.Employee
import app.ui.calendar2.ScreenViewModel
import app.ui.calendar2.updateAvailableMonths

class MonthsSaveJob(
    private val viewModel:         ScreenViewModel,
    private val session:           Employee?,
    private val pin:               String,
    private val months:            MutableState<List<Boolean>>,
    private val hasChanges:        MutableState<Boolean>,
) {
    suspend fun execute() {
        // months.value is read at this moment, so later edits to the list are not sent.
        updateAvailableMonths(viewModel, session!!.id, pin, months.value)
            // The unsaved-changes flag clears only once the server took the months; a refusal
            // reaches the screen as the view model's message.
            .onSuccess { hasChanges.value = false }
            .onFailure { viewModel.pushItem(roomErrorText(it)) }
    }
}
