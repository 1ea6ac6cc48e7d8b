package app.management

import androidx.lifecycle.viewModelScope
import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.LookupQuadCoroutine
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class RoomToggleJob(
    private val viewModel:  ScreenViewModel,
    private val session:    Employee?,
    private val pin:        String,
    private val room:       Room,
    private val enabled:    Int,
) {
    /**
     * enabled is an Int, not a Boolean, and is forwarded unchanged. execute returns before the
     * toggle runs.
     */
    suspend fun execute() {
        viewModel.viewModelScope.launch(
            block = LookupQuadCoroutine(viewModel, session!!.idValue, pin, room.id, enabled)
        )
    }
}
