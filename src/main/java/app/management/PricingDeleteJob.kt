package app.management

import app.data.model.Employee
import app.ui.calendar2.ScreenViewModel
import app.ui.calendar2.deleteRoomPricing

/** Deletes a price band. */
class PricingDeleteJob(
    private val viewModel:    ScreenViewModel,
    private val session:      Employee?,
    private val pin:          String,
    private val pricingId:    String,
) {
    /**
     * A refusal reaches the screen as the view model's message.
     */
    suspend fun execute() {
        deleteRoomPricing(viewModel, session!!.id, pin, pricingId)
            .onFailure { viewModel.pushItem(roomErrorText(it)) }
    }
}
