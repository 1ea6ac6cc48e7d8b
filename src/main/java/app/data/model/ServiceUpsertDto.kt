/*
 * Serializable data holder for a service's name, colour, price in cents and duration in minutes,
 * with snake_case JSON keys and an optional id.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the type's serial name, which serialized output only shows where
 * polymorphism records it.
 */
@Serializable
@SerialName("com.zenith.app.data.model.ServiceUpsertDto")
data class ServiceUpsertDto(
    @SerialName("id") val id: String? = null,
    @SerialName("salon_id") val salon_id: String,
    @SerialName("name") val name: String,
    @SerialName("color") val color: String,
    @SerialName("price_cents") val price_cents: Int,
    @SerialName("duration_min") val duration_min: Int
)
