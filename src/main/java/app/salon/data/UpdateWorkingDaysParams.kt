/*
 * Packs a working-hours update, with admin credentials, into one serializable object keyed by p_
 * prefixed names.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Times are plain strings and daysOpen has no length check; the null break defaults are left out
 * of the output unless the Json instance encodes defaults.
 */
@Serializable
@SerialName("com.zenith.app.data.repositories.SalonRepositoryImpl.UpdateWorkingDaysParams")
data class UpdateWorkingDaysParams(
    @SerialName("p_admin_id")    val adminId: String,
    @SerialName("p_admin_pin")   val adminPin: String,
    @SerialName("p_days_open")   val daysOpen: List<Boolean>,
    @SerialName("p_open_time")   val openTime: String,
    @SerialName("p_close_time")  val closeTime: String,
    @SerialName("p_break_start") val breakStart: String? = null,
    @SerialName("p_break_end")   val breakEnd: String? = null,
)
