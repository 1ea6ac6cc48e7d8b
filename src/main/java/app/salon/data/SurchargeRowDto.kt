/*
 * Serializable row mapping room_id and guests_from keys; no field has a default.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SurchargeRowDto(
    @SerialName("room_id") val roomId: String,
    @SerialName("guests_from") val guestsFrom: Int,
    val surcharge: Int,
)
