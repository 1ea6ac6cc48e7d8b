package app.management

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.data.model.Employee
import app.ui.calendar2.LookupListCoroutine
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class MonthsSaveJob(
    private val viewModel:         ScreenViewModel,
    private val session:           Employee?,
    private val pin:               String,
    private val months:            MutableState<List<String>>,
    private val isSaving:          MutableState<Boolean>,
) {
    suspend fun execute() {
        // months.value is read at this moment, so later edits to the list are not sent.
        viewModel.viewModelScope.launch(
            block = LookupListCoroutine(viewModel, session!!.idValue, pin, months.value)
        )
        // This runs right after launching, before the save coroutine has finished.
        isSaving.value = false
    }
}
