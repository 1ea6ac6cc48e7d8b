/*
 * Serializes admin id, PIN and a list of month flags under p_-prefixed keys as one parameter
 * object.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateMonthsParams(
    @SerialName("p_admin_id")  val adminId:   String,
    @SerialName("p_admin_pin") val adminPin:  String,
    @SerialName("p_months")    val months:    List<Boolean>
)
