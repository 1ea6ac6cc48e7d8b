/*
 * Arguments of the remove_ical_feed RPC, sent under their p_-prefixed serial names.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveIcalFeedParams(
    @SerialName("p_admin_id") val adminId: String,
    @SerialName("p_admin_pin") val adminPin: String,
    @SerialName("p_feed_id") val feedId: String,
)
