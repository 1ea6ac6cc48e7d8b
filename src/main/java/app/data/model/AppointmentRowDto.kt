/*
 * Holds a deserialized appointment row, and toAppointment turns its start instant into a date and
 * HH:mm time local to the salon, flattening the nested service refs into plain service ids; endsAt
 * and checkInDate are kept but not used in that conversion.
 */
package app.data.model

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fila de cita con los servicios asociados.
 */
@Serializable
data class AppointmentRowDto(
    val id: String,
    @SerialName("employee_id") val employeeId: String,
    @SerialName("starts_at") val startsAt: String,
    @SerialName("ends_at") val endsAt: String,
    @SerialName("client_name") val clientName: String,
    @SerialName("client_phone") val clientPhone: String = "",
    val notes: String? = null,
    @SerialName("appointment_services")
    val appointmentServices: List<AppointmentServiceRefDto> = emptyList(),
    @SerialName("check_in_date")
    val checkInDate: String? = null,
) {
    /** Convierte la hora de inicio a fecha y hora locales de la zona horaria del salón. */
    @OptIn(ExperimentalTime::class)
    fun toAppointment(salonTimezone: String): Appointment {
        // Instant.parse needs an ISO-8601 string with an offset or Z, and throws on malformed
        // input.
        val instant = Instant.parse(startsAt)
        // TimeZone.of throws for an unknown zone id.
        val tz = TimeZone.of(salonTimezone)
        // The local date can differ from the UTC one; 23:30Z in a UTC+2 zone becomes 01:30 the
        // next day.
        val local = instant.toLocalDateTime(tz)
        val date = local.date.toString()
        // Seconds are dropped, not rounded, and both parts are zero-padded, so 9:05:59 becomes
        // "09:05".
        val time = local.time.hour.toString().padStart(2, '0') + ":" +
            local.time.minute.toString().padStart(2, '0')
        return Appointment(
            id = id,
            date = date,
            time = time,
            clientName = clientName,
            clientPhone = clientPhone,
            serviceIds = appointmentServices.map { it.serviceId },
            employeeId = employeeId,
            notes = notes,
        )
    }
}
