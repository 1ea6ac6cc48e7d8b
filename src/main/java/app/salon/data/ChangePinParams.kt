/*
 * Holds an admin's id and PIN plus a target employee id and new PIN for serialization.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePinParams(
    @SerialName("p_admin_id") val adminId: String,
    @SerialName("p_admin_pin") val adminPin: String,
    @SerialName("p_employee_id") val employeeId: String,
    @SerialName("p_new_pin") val newPin: String,
)
