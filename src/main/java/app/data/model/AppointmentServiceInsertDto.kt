/*
 * Serializable appointment-service link whose snake_case property names are used directly as keys.
 */
package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AppointmentServiceInsertDto(
    val appointment_id: String,
    val service_id: String,
    val price_cents: Int,
    val duration_min: Int
)
