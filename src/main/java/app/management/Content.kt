/*
 * Carries the loaded services, working days and employees, which present returns once loading
 * ends.
 */
package app.management

import app.data.model.ServiceItem
import app.data.model.Employee
import app.data.model.WorkingDays

data class Content(
    val services: List<ServiceItem>,
    val workingDays: WorkingDays,
    val employees: List<Employee>
) : ContentBase()
