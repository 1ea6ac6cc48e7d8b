/*
 * Turns a two-argument callback into a create, deactivate or working-days job chosen by kind, with
 * any kind other than 0 or 1 taking the working-days branch; the arguments are cast, then the job
 * is launched on the view model's scope with the session's id and the pin from b.
 */
package app.management

import androidx.lifecycle.viewModelScope
import app.data.model.Employee
import app.data.model.WorkingDays
import kotlinx.coroutines.launch

class EmployeeActionHandler(
    private val viewModel: EmployeeManagementViewModel,
    private val session: Employee?,
    private val kind:    Int,   // 0 → CreateEmployeeJob, 1 → DeactivateEmployeeJob, else → SaveWorkingDaysJob
) : (Any?, Any?) -> Unit {
    override operator fun invoke(a: Any?, b: Any?) {
        when(kind) {
            0 -> {
                // The casts run before launch, so a wrong argument type throws from invoke itself,
                // while a null session fails only later, inside the coroutine.
                val form = a as EmployeeFormParams
                val pinInput = b as String
                viewModel.viewModelScope.launch {
                    // pinInput is the acting session's pin; form.pin, passed last, is the pin the
                    // form sets for the new employee.
                    CreateEmployeeJob(viewModel)(session!!.id, pinInput, form.name, form.role, form.avatar, form.color, form.email, form.pin)
                }
            }
            1 -> {
                val empId = a as String
                val pinInput = b as String
                viewModel.viewModelScope.launch {
                    DeactivateEmployeeJob(viewModel)(session!!.id, pinInput, empId)
                }
            }
            else -> {
                val days = a as WorkingDays
                val pinInput = b as String
                viewModel.viewModelScope.launch {
                    SaveWorkingDaysJob(viewModel)(days, session!!.id, pinInput)
                }
            }
        }
    }
}
