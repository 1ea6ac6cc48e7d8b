package app.management

import app.data.model.Employee
import app.ui.calendar2.createRoom
import app.ui.calendar2.ScreenViewModel

class RoomCreateJob(private val viewModel: ScreenViewModel, private val session: Employee?, private val pin: String, private val name: String, private val color: String, private val avatar: String, private val maxGuests: Int, private val price: Int) {
    suspend fun run() {
        // Requires a session. A null one throws NullPointerException here, before anything is
        // sent.
        val adminId = session!!.id
        // A refusal reaches the screen as the view model's message.
        createRoom(viewModel, adminId, pin, name, color, avatar, maxGuests, price)
            .onFailure { viewModel.pushItem(roomErrorText(it)) }
    }
}
