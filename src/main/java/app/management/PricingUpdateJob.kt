/*
 * Sends a new label, date span and price for the existing band pricingId under the session's id
 * and pin, reporting a failure as the view model's message.
 */
package app.management

import app.data.model.Employee
import app.ui.calendar2.ScreenViewModel
import app.ui.calendar2.updateRoomPricing

/**
 * Unlike PricingCreateJob, it takes no Room; the band is named by pricingId alone.
 */
class PricingUpdateJob(
    private val viewModel:      ScreenViewModel,
    private val session:        Employee?,
    private val pin:            String,
    private val pricingId:      String,
    private val label:          String,
    private val monthFrom:      Int,
    private val dayFrom:        Int,
    private val monthTo:        Int,
    private val dayTo:          Int,
    private val price:          Int,
) {
    /**
     * Success is silent, since nothing here refreshes the screen or reports back.
     */
    suspend fun execute() {
        // A null session throws. A refusal reaches the screen as the view model's message.
        updateRoomPricing(viewModel, session!!.id, pin, pricingId,
            label, monthFrom, dayFrom, monthTo, dayTo, price)
            .onFailure { viewModel.pushItem(roomErrorText(it)) }
    }
}
