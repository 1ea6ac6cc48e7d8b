/*
 * Arguments of the remove_room_guest_surcharge RPC; the serial names, not the property order, set
 * the JSON keys.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveSurchargeParams(
    @SerialName("p_guests_from") val guestsFrom: Int,
    @SerialName("p_admin_id") val adminId: String,
    @SerialName("p_admin_pin") val adminPin: String,
    @SerialName("p_room_id") val roomId: String,
)
