/*
 * Bundles an admin's credentials with a new employee's profile and PIN into one serializable
 * object.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Email is the only nullable property; the rest must be non-null strings.
 */
@Serializable
data class CreateEmployeeParams(
    @SerialName("p_admin_id") val adminId: String,
    @SerialName("p_admin_pin") val adminPin: String,
    @SerialName("p_name") val name: String,
    @SerialName("p_role") val role: String,
    @SerialName("p_avatar") val avatar: String,
    @SerialName("p_color") val color: String,
    @SerialName("p_email") val email: String?,
    @SerialName("p_pin") val pin: String,
)
