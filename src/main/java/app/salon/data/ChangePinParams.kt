package app.salon.data

import kotlinx.serialization.Serializable

/**
 * Keys are the camelCase property names, unlike the p_-prefixed keys of CreateEmployeeParams.
 */
@Serializable
data class ChangePinParams(
    val adminId: String,
    val adminPin: String,
    val employeeId: String,
    val newPin: String,
)
