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
    val stateHolder: Employee,
    val busy: MutableState<Boolean>,
    val error: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(pin: String) {
        // The dialog closes before the request starts; any outcome reaches the caller only through
        // busy and error.
        dialogOpen.value = false
        scope.launch { actions.put(PutRoomsPricingsReq(), stateHolder, pin, busy, error) }
    }
}
