package app.management

import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.ScreenViewModel
import app.ui.calendar2.upsertGuestSurcharge

/** Sets the surcharge a stay pays from guestsFrom guests on. */
class SurchargeSaveJob(
    private val viewModel:      ScreenViewModel,
    private val session:        Employee?,
    private val pin:            String,
    private val room:           Room,
    private val guestsFrom:     Int,
    private val surcharge:      Int,
) {
    suspend fun execute() {
        // Only room.id is sent, not the Room itself. A null session throws NullPointerException
        // before anything is sent; a refusal reaches the screen as the view model's message.
        upsertGuestSurcharge(viewModel, session!!.id, pin, room.id, guestsFrom, surcharge)
            .onFailure { viewModel.pushItem(roomErrorText(it)) }
    }
}
