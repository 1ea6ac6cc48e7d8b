package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The sourceName property is encoded under the key p_source, so readers of the JSON must use that
 * key.
 */
@Serializable
@SerialName("com.zenith.app.data.repositories.SalonRepositoryImpl.AddIcalFeedParams")
data class AddIcalFeedParams(
    @SerialName("p_admin_id")   val adminId: String,
    @SerialName("p_admin_pin")  val adminPin: String,
    @SerialName("p_room_id")    val roomId: String,
    @SerialName("p_url")        val url: String,
    @SerialName("p_source")     val sourceName: String,
)
