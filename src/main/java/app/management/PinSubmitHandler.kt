package app.management

import androidx.compose.runtime.MutableState
import app.ui.calendar2.ScreenViewModel
import app.data.model.Employee
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PinSubmitHandler(
    val scope: CoroutineScope,
    val dialogOpen: MutableState<Boolean>,
    val actions: ScreenViewModel,
    val currentAdmin: Employee?,
    val hasChanges: MutableState<Boolean>,
    val months: MutableState<List<Boolean>>,
) : (String) -> Unit {
    override fun invoke(pin: String) {
        // The dialog closes before the request starts; the outcome reaches the caller through
        // hasChanges and the view model's message.
        dialogOpen.value = false
        scope.launch { MonthsSaveJob(actions, currentAdmin, pin, months, hasChanges).execute() }
    }
}
