/*
 * Carries the named parameters for adding an iCal feed to a room, with admin credentials, as one
 * serializable object.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddIcalFeedParams(
    @SerialName("p_admin_id") val adminId: String,
    @SerialName("p_admin_pin") val adminPin: String,
    @SerialName("p_room_id") val roomId: String,
    @SerialName("p_url") val url: String,
    @SerialName("p_source_name") val sourceName: String,
)
