package app.management

import app.data.model.Employee
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class PinEntryHandler(private val scope: kotlinx.coroutines.CoroutineScope, private val viewModel: ScreenViewModel, private val session: Employee?, private val kind: Int) : Function2<String, String, Unit> {
    override fun invoke(id: String, pin: String) {
        // Kind 0 removes an iCal feed and any other kind deletes a price band. Both run on the given
        // scope.
        when (kind) {
            0 -> scope.launch { FeedDeleteJob(viewModel, session, pin, id).execute() }
            else -> scope.launch { PricingDeleteJob(viewModel, session, pin, id).execute() }
        }
    }
}
