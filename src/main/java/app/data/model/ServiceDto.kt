package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServiceDto(
    val id: String,
    val name: String,
    val color: String,
    @SerialName("price_cents") val priceCents: Int,
    @SerialName("duration_min") val durationMin: Int
) {
    /**
     * Integer division drops leftover cents, so a priceCents of 1999 becomes a price of 19.
     */
    fun toDomain() = ServiceItem(
        id = id,
        name = name,
        color = color,
        price = priceCents / 100,
        durationMin = durationMin
    )
}
