/*
 * Holds one appointment-to-service link, read from keys appointment_id and service_id; both keys
 * are required strings.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenith.app.data.repositories.SalonRepositoryImpl.AppointmentServiceRowDto")
data class AppointmentServiceRowDto(
    @SerialName("appointment_id") val appointmentId: String,
    @SerialName("service_id") val serviceId: String
)
