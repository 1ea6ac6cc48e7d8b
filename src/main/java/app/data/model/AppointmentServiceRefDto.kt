/*
 * Serializable reference to one service, read from the snake_case service_id key.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppointmentServiceRefDto(
    @SerialName("service_id") val serviceId: String
)
