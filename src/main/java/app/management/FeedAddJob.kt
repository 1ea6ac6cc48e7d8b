package app.management

import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.addIcalFeed
import app.ui.calendar2.ScreenViewModel

class FeedAddJob(
    private val viewModel: ScreenViewModel,
    private val session:   Employee?,
    private val pin:       String,
    private val room:      Room,
    private val url:       String,
    private val source:    String,
) {
    suspend fun execute() {
        // url and source are passed through unchecked; the server refuses a bad url. A null
        // session throws; a refusal reaches the screen as the view model's message.
        addIcalFeed(viewModel, session!!.id, pin, room.id, url, source)
            .onFailure { viewModel.pushItem(roomErrorText(it)) }
    }
}
