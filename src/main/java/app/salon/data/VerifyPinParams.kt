/*
 * Holds an employee id and PIN for verification, serialized under p_-prefixed keys.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name keeps the type's name fixed.
 */
@Serializable
@SerialName("com.zenith.app.data.repositories.SessionManager.VerifyPinParams")
data class VerifyPinParams(
    @SerialName("p_employee_id") val employeeId: String,
    @SerialName("p_pin")         val pin: String
)
