package app.management

import androidx.lifecycle.viewModelScope
import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.SaveBookingFull
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class RoomConfigSaveJob(
    private val viewModel:   ScreenViewModel,
    private val session:     Employee?,
    private val pin:         String,
    private val room:        Room,
    private val label:       String,
    private val maxDevices:  Int,
    private val maxUsers:    Int,
    private val maxRooms:    Int,
    private val retentionDays: Int,
    private val quota:       Int,
) {
    suspend fun execute() {
        // Fire-and-forget: launch returns at once, so execute ends before the save runs. A null
        // session throws NullPointerException here.
        viewModel.viewModelScope.launch(
            block = SaveBookingFull(viewModel, session!!.idValue, pin, room.id,
                label, maxDevices, maxUsers, maxRooms, retentionDays, quota)
        )
    }
}
