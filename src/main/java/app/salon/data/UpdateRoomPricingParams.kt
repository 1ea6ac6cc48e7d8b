/*
 * Packs a room pricing update into one serializable object whose JSON keys carry a p_ prefix, with
 * admin credentials alongside.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Month and day bounds are separate unchecked ints, so any values pass through to the encoded
 * object unchanged.
 */
@Serializable
@SerialName("com.zenith.app.data.repositories.SalonRepositoryImpl.UpdateRoomPricingParams")
data class UpdateRoomPricingParams(
    @SerialName("p_admin_id")   val adminId: String,
    @SerialName("p_admin_pin")  val adminPin: String,
    @SerialName("p_pricing_id") val pricingId: String,
    @SerialName("p_label")      val label: String,
    @SerialName("p_month_from") val monthFrom: Int,
    @SerialName("p_day_from")   val dayFrom: Int,
    @SerialName("p_month_to")   val monthTo: Int,
    @SerialName("p_day_to")     val dayTo: Int,
    @SerialName("p_price")      val price: Int,
)
