/*
 * Sends a new price band for one room, spanning monthFrom/dayFrom to monthTo/dayTo at price, under
 * the session's id and pin; a failure becomes the view model's message.
 */
package app.management

import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.createRoomPricing
import app.ui.calendar2.ScreenViewModel

/**
 * Holds every field until execute runs; only room.id is sent, not the Room.
 */
class PricingCreateJob(
    private val viewModel:   ScreenViewModel,
    private val session:     Employee?,
    private val pin:         String,
    private val room:        Room,
    private val label:       String,
    private val monthFrom:   Int,
    private val dayFrom:     Int,
    private val monthTo:     Int,
    private val dayTo:       Int,
    private val price:       Int,
) {
    /**
     * Must be called from a coroutine; nothing is sent before then.
     */
    suspend fun execute() {
        // A null session throws NullPointerException here. A refusal reaches the screen as the
        // view model's message.
        createRoomPricing(viewModel, session!!.id, pin, room.id,
            label, monthFrom, dayFrom, monthTo, dayTo, price)
            .onFailure { viewModel.pushItem(roomErrorText(it)) }
    }
}
