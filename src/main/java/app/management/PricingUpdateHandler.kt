/*
 * Sends an edited price band's id, fields and PIN to a PricingUpdateJob launched on the given
 * scope. invoke returns without waiting for the job.
 */
package app.management

import app.data.model.Employee
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class PricingUpdateHandler(private val scope: kotlinx.coroutines.CoroutineScope, private val viewModel: ScreenViewModel, private val session: Employee?) : Function8<String, String, Int, Int, Int, Int, Int, String, Unit> {
    override fun invoke(id: String, label: String, monthFrom: Int, dayFrom: Int, monthTo: Int, dayTo: Int, price: Int, pin: String) {
        scope.launch { PricingUpdateJob(viewModel, session, pin, id, label, monthFrom, dayFrom, monthTo, dayTo, price).execute() }
    }
}
