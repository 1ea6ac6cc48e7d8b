/*
 * An instance is itself a two-argument function, so the UI can take it as a plain callback. The
 * admin and room are fixed when it is built, and only the guest threshold and pin change per call.
 */
package app.handlers

import app.data.model.Employee
import app.data.model.Room
import app.management.SurchargeRemoveJob
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The surcharge section's remove: (guestsFrom, pin) to SurchargeRemoveJob, in scope. */
class SurchargeRemoveCallback(
    private val scope: CoroutineScope,
    private val actions: ScreenViewModel,
    private val currentAdmin: Employee?,
    private val detailRoom: Room,
) : (Int, String) -> Unit {
    override fun invoke(guestsFrom: Int, pin: String) {
        // invoke returns before the job runs, and the job stops if scope is cancelled.
        scope.launch { SurchargeRemoveJob(actions, currentAdmin, pin, detailRoom, guestsFrom).execute() }
    }
}
