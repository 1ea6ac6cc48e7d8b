/*
 * Bundles admin credentials with a room's id and all editable attributes, serialized under
 * p_-prefixed keys as one update parameter object.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names differ from keys, e.g. pricePerNight serializes as p_price_night; renaming a
 * SerialName changes the wire key.
 */
@Serializable
data class UpdateRoomParams(
    @SerialName("p_admin_id")     val adminId:        String,
    @SerialName("p_admin_pin")    val adminPin:       String,
    @SerialName("p_room_id")      val roomId:         String,
    @SerialName("p_name")         val name:           String,
    @SerialName("p_color")        val color:          String,
    @SerialName("p_avatar")       val avatar:         String,
    @SerialName("p_min_guests")   val minGuests:      Int,
    @SerialName("p_max_guests")   val maxGuests:      Int,
    @SerialName("p_min_nights")   val minNights:      Int,
    @SerialName("p_price_night")  val pricePerNight:  Int,
    @SerialName("p_cleaning_fee") val cleaningFee:    Int
)
