package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An appointment row with flat columns; phone, notes and check-in date
 * may be absent.
 */
@Serializable
data class AppointmentRowDtoFlat(
    val id: String,
    @SerialName("employee_id") val employee_id: String,
    @SerialName("starts_at") val starts_at: String,
    @SerialName("ends_at") val ends_at: String,
    @SerialName("client_name") val client_name: String,
    @SerialName("client_phone") val client_phone: String? = null,
    val notes: String? = null,
    @SerialName("check_in_date") val check_in_date: String? = null,
)
