/*
 * Holds the fields for pricing a room over a month and day span, serialized under p_-prefixed
 * keys.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The month, day and price values are plain Ints, and this class does no range checking on them.
 */
@Serializable
@SerialName("com.zenith.app.data.repositories.SalonRepositoryImpl.CreateRoomPricingParams")
data class CreateRoomPricingParams(
    @SerialName("p_admin_id")   val adminId: String,
    @SerialName("p_admin_pin")  val adminPin: String,
    @SerialName("p_room_id")    val roomId: String,
    @SerialName("p_label")      val label: String,
    @SerialName("p_month_from") val monthFrom: Int,
    @SerialName("p_day_from")   val dayFrom: Int,
    @SerialName("p_month_to")   val monthTo: Int,
    @SerialName("p_day_to")     val dayTo: Int,
    @SerialName("p_price")      val price: Int
)
