/*
 * Holds the fields for creating a room, serialized under p_-prefixed keys instead of the property
 * names.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name keeps the type's serialized name fixed even if this class is renamed or
 * moved.
 */
@Serializable
@SerialName("com.zenith.app.data.repositories.SalonRepositoryImpl.CreateRoomParams")
data class CreateRoomParams(
    @SerialName("p_admin_id")   val adminId: String,
    @SerialName("p_admin_pin")  val adminPin: String,
    @SerialName("p_name")       val name: String,
    @SerialName("p_color")      val color: String,
    @SerialName("p_avatar")     val avatar: String,
    @SerialName("p_max_guests") val maxGuests: Int,
    @SerialName("p_price_night") val pricePerNight: Int
)
