/*
 * Starts a PricingCreateJob on the given scope for a new price band in the room fixed at
 * construction. invoke returns without waiting for the job.
 */
package app.management

import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class PricingCreateHandler(private val scope: kotlinx.coroutines.CoroutineScope, private val viewModel: ScreenViewModel, private val session: Employee?, private val room: Room) : Function7<String, Int, Int, Int, Int, Int, String, Unit> {
    override fun invoke(label: String, monthFrom: Int, dayFrom: Int, monthTo: Int, dayTo: Int, price: Int, pin: String) {
        // The label, dates, price and PIN reach the job unchanged, with no checks here.
        scope.launch { PricingCreateJob(viewModel, session, pin, room, label, monthFrom, dayFrom, monthTo, dayTo, price).execute() }
    }
}
