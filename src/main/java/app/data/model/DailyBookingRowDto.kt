/*
 * Deserializes a booking row keyed by snake_case JSON names and converts it into a DailyBooking
 * summary, filling any gaps with defaults.
 */
package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DailyBookingRowDto(
  val id: String,
  @SerialName("employee_id") val employeeId: String,
  @SerialName("check_in_date") val checkInDate: String?,
  @SerialName("check_out_date") val checkOutDate: String?,
  @SerialName("num_guests") val numGuests: Int? = null,
  @SerialName("client_name") val clientName: String,
  @SerialName("client_phone") val clientPhone: String = "",
  val notes: String? = null,
) {
  fun toSummary(dailyRate: Int = 0): DailyBooking {
    // If either date is missing, nights is 0, so the total becomes 0 and the missing date maps to
    // an empty string.
    val nights = if (checkInDate != null && checkOutDate != null) {
      DateDiffUtil.daysBetween(checkInDate, checkOutDate)
    } else 0
    // The employee id becomes the room id, and an absent guest count becomes 1.
    return DailyBooking(
      id = id,
      roomId = employeeId,
      checkIn = checkInDate.orEmpty(),
      checkOut = checkOutDate.orEmpty(),
      numGuests = numGuests ?: 1,
      clientName = clientName,
      clientPhone = clientPhone,
      notes = notes,
      totalEur = dailyRate * nights,
    )
  }
}
