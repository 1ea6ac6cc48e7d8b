/*
 * Carries serializable named parameters, admin credentials included, that set a room's surcharge
 * starting from a given guest count.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpsertSurchargeParams(
    @SerialName("p_admin_id") val adminId: String,
    @SerialName("p_admin_pin") val adminPin: String,
    @SerialName("p_room_id") val roomId: String,
    @SerialName("p_guests_from") val guestsFrom: Int,
    @SerialName("p_surcharge") val surcharge: Int,
)
