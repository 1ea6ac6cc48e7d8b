package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenith.app.data.model.RoomPricingDto")
data class RoomPricingDto(
    val id: String,
    val room_id: String? = null,
    val label: String,
    val month_from: Int,
    val day_from: Int,
    val month_to: Int,
    val day_to: Int,
    val price_per_night: Int,
) {
    /**
     * With no argument, roomId comes from room_id, or an empty string when room_id is null; every
     * other field is copied across unchanged.
     */
    fun toDomain(roomId: String = this.room_id ?: "") = RoomPricing(
        id = id,
        roomId = roomId,
        label = label,
        monthFrom = month_from,
        dayFrom = day_from,
        monthTo = month_to,
        dayTo = day_to,
        pricePerNight = price_per_night,
    )
}
