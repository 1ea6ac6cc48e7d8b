package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The snake_case property names are the serialized keys, so renaming one changes the format.
 */
@Serializable
@SerialName("com.zenith.app.data.repositories.SalonRepositoryImpl.AppointmentServiceRowDto")
data class AppointmentServiceRowDto(
    val appointment_id: String,
    val service_id: String
)
