package app.management

import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.ScreenViewModel
import app.ui.calendar2.removeGuestSurcharge

/** Removes the surcharge a stay pays from guestsFrom guests on. */
class SurchargeRemoveJob(
    private val viewModel:  ScreenViewModel,
    private val session:    Employee?,
    private val pin:        String,
    private val room:       Room,
    private val guestsFrom: Int,
) {
    /**
     * A refusal reaches the screen as the view model's message.
     */
    suspend fun execute() {
        removeGuestSurcharge(viewModel, session!!.id, pin, room.id, guestsFrom)
            .onFailure { viewModel.pushItem(roomErrorText(it)) }
    }
}
