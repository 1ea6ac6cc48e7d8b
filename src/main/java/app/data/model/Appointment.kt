/*
 * Holds one booked appointment: client details, the chosen service ids and the assigned employee.
 */
package app.data.model

data class Appointment(
    val id: String,
    val date: String,
    val time: String,
    val clientName: String,
    val clientPhone: String = "",
    val serviceIds: List<String>,
    val employeeId: String,
    val notes: String? = null,
)
