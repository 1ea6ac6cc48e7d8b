package app.management

import androidx.lifecycle.viewModelScope
import app.data.model.Employee
import app.ui.calendar2.LookupStringsIntsCoroutine
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class PricingUpdateJob(
    private val viewModel:      ScreenViewModel,
    private val session:        Employee?,
    private val pin:            String,
    private val pricingId:      String,
    private val label:          String,
    private val maxDevices:     Int,
    private val maxUsers:       Int,
    private val maxRooms:       Int,
    private val retentionDays:  Int,
    private val quota:          Int,
) {
    suspend fun execute() {
        // The work belongs to viewModelScope. It outlives execute() but is cancelled when the view
        // model is cleared. A null session throws.
        viewModel.viewModelScope.launch(
            block = LookupStringsIntsCoroutine(viewModel, session!!.idValue, pin, pricingId,
                label, maxDevices, maxUsers, maxRooms, retentionDays, quota)
        )
    }
}
