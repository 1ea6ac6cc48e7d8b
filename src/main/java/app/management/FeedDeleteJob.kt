package app.management

import app.data.model.Employee
import app.ui.calendar2.ScreenViewModel
import app.ui.calendar2.removeIcalFeed

class FeedDeleteJob(
    private val viewModel:   ScreenViewModel,
    private val session:     Employee?,
    private val pin:         String,
    private val feedId:      String,
) {
    suspend fun execute() {
        // Removes the feed by feedId. A null session throws before anything is sent; a refusal
        // reaches the screen as the view model's message.
        removeIcalFeed(viewModel, session!!.id, pin, feedId)
            .onFailure { viewModel.pushItem(roomErrorText(it)) }
    }
}
