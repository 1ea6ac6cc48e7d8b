package app.management

import androidx.lifecycle.viewModelScope
import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.LookupStringsTwoIntsCoroutine
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class RoomLimitsJob(
    private val viewModel:      ScreenViewModel,
    private val session:        Employee?,
    private val pin:            String,
    private val room:           Room,
    private val deviceLimit:    Int,
    private val userLimit:      Int,
) {
    suspend fun execute() {
        // Only room.id is sent, not the Room itself. A null session throws NullPointerException
        // before anything is launched.
        viewModel.viewModelScope.launch(
            block = LookupStringsTwoIntsCoroutine(viewModel, session!!.idValue, pin, room.id, deviceLimit, userLimit)
        )
    }
}
