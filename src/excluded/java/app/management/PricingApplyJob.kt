package app.management

import androidx.lifecycle.viewModelScope
import app.data.model.Employee
import app.ui.calendar2.LookupTripleCoroutine
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class PricingApplyJob(
    private val viewModel:    ScreenViewModel,
    private val session:      Employee?,
    private val pin:          String,
    private val pricingId:    String,
) {
    /**
     * Returns without waiting for the apply. Results reach the view model only through the
     * launched block.
     */
    suspend fun execute() {
        viewModel.viewModelScope.launch(
            block = LookupTripleCoroutine(viewModel, session!!.idValue, pin, pricingId)
        )
    }
}
