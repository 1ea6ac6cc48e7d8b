package app.salon.data

import kotlinx.serialization.Serializable

/**
 * No field has a default, so a row missing any key fails decoding.
 */
@Serializable
data class SurchargeRowDto(
    val room_id: String,
    val guests_from: Int,
    val surcharge: Int,
)
