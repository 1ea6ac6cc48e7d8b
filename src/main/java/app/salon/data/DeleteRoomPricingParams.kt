package app.salon.data

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming changes the payload.
 */
@Serializable
data class DeleteRoomPricingParams(val adminId: String, val adminPin: String, val pricingId: String)
