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
    @SerialName("employee_id") val employeeId: String,
    @SerialName("starts_at") val startsAt: String,
    @SerialName("ends_at") val endsAt: String,
    @SerialName("client_name") val clientName: String,
    @SerialName("client_phone") val clientPhone: String? = null,
    val notes: String? = null,
    @SerialName("check_in_date") val checkInDate: String? = null,
)
