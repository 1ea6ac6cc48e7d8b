/*
 * Serializable employee record; email may be absent from input and then defaults to null.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EmployeeDto(
    val id: String,
    val name: String,
    val role: String,
    val avatar: String,
    val color: String,
    val email: String? = null,
) {
    /**
     * Arguments are passed by position, so Employee's parameter order must match this order.
     */
    fun toDomain() = Employee(id, name, role, avatar, color, email)
}
