package app.management

import androidx.lifecycle.viewModelScope
import app.data.model.Employee
import app.ui.calendar2.LookupTripleCoroutineB
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class FeedDeleteJob(
    private val viewModel:   ScreenViewModel,
    private val session:     Employee?,
    private val pin:         String,
    private val feedId:      String,
) {
    suspend fun execute() {
        // Fire-and-forget delete by feedId. A null session throws before the coroutine is started.
        viewModel.viewModelScope.launch(
            block = LookupTripleCoroutineB(viewModel, session!!.idValue, pin, feedId)
        )
    }
}
