package app.data.model

import kotlinx.serialization.Serializable

/**
 * Only service_id is declared; its name must match the serialized key.
 */
@Serializable
data class AppointmentServiceRefDto(
    val service_id: String
)
