package app.management

import androidx.lifecycle.viewModelScope
import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.SaveBookingText
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class RoomSourceJob(
    private val viewModel: ScreenViewModel,
    private val session:   Employee?,
    private val pin:       String,
    private val room:      Room,
    private val url:       String,
    private val source:    String,
) {
    suspend fun execute() {
        // url and source are passed through unchecked, so empty strings reach the coroutine as
        // they are. A null session throws.
        viewModel.viewModelScope.launch(
            block = SaveBookingText(viewModel, session!!.idValue, pin, room.id, url, source)
        )
    }
}
