/*
 * Holds the admin id, admin PIN and pricing id for deleting a room price, serialized under the
 * p_-prefixed keys set by @SerialName.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenith.app.data.repositories.SalonRepositoryImpl.DeleteRoomPricingParams")
data class DeleteRoomPricingParams(
    @SerialName("p_admin_id")   val adminId: String,
    @SerialName("p_admin_pin")  val adminPin: String,
    @SerialName("p_pricing_id") val pricingId: String,
)
