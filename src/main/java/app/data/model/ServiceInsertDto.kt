/*
 * Serializes a service's fields, with no id, under snake_case keys such as salon_id, and gives the
 * price in cents.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceInsertDto(
    @SerialName("salon_id") val salonId: String,
    val name: String,
    val color: String,
    @SerialName("price_cents") val priceCents: Int,
    @SerialName("duration_min") val durationMin: Int
)
