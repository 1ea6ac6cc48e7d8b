package app.management

import app.data.model.Employee
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class PricingUpdateHandler(private val scope: kotlinx.coroutines.CoroutineScope, private val repository: ScreenViewModel, private val session: Employee?) : Function8<String, String, Int, Int, Int, Int, Int, String, Unit> {
    override fun invoke(id: String, label: String, c: Int, d: Int, e: Int, f: Int, g: Int, pin: String) {
        // The PIN comes last. The id, label and five ints go to PricingUpdateJob unchanged.
        scope.launch { PricingUpdateJob(repository, session, pin, id, label, c, d, e, f, g).execute() }
    }
}
