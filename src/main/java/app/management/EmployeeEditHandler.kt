/*
 * The same pattern with three arguments: kind 0 sends an employee update, and any other kind sends
 * a pin change, each launched on the view model's scope with the session's id and the pin in c.
 */
package app.management

import androidx.lifecycle.viewModelScope
import app.data.model.Employee
import kotlinx.coroutines.launch

class EmployeeEditHandler(
    private val viewModel: EmployeeManagementViewModel,
    private val session: Employee?,
    private val kind:    Int,   // 0 → UpdateEmployeeJob, else → ChangeEmployeePinJob
) : (Any?, Any?, Any?) -> Unit {
    override operator fun invoke(a: Any?, b: Any?, c: Any?) {
        when(kind) {
            0 -> {
                val id = a as String; val teamInput = b as EmployeeFormParams
                val pinInput = c as String
                viewModel.viewModelScope.launch {
                    // teamInput.pin is not passed here; a new pin goes through the else branch's
                    // job instead.
                    UpdateEmployeeJob(viewModel)(session!!.id, pinInput, id, teamInput.name, teamInput.role, teamInput.avatar, teamInput.color, teamInput.email)
                }
            }
            else -> {
                // b is the new pin for employee id, kept apart from c, the acting session's pin.
                val id = a as String; val newPin = b as String; val pinInput = c as String
                viewModel.viewModelScope.launch {
                    ChangeEmployeePinJob(viewModel)(session!!.id, pinInput, id, newPin)
                }
            }
        }
    }
}
