/*
 * Describes an employee record; id, name, role, avatar and color are required strings, while a
 * missing email key yields null.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenith.app.data.repositories.SessionManager.EmployeeResultDto")
data class EmployeeResultDto(
    val id: String,
    val name: String,
    val role: String,
    val avatar: String,
    val color: String,
    val email: String? = null
)
