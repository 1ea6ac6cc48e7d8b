/*
 * Holds an admin id, admin PIN and employee id as a serializable record, and kotlinx serialization
 * writes each one under its p_-prefixed key.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenith.app.data.repositories.SalonRepositoryImpl.DeactivateEmployeeParams")
data class DeactivateEmployeeParams(
    @SerialName("p_admin_id")    val adminId: String,
    @SerialName("p_admin_pin")   val adminPin: String,
    @SerialName("p_employee_id") val employeeId: String,
)
