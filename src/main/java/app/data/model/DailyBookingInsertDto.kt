package app.data.model

import kotlinx.serialization.Serializable

/**
 * INSERT DTO for a DAILY booking.
 * Property names are the snake_case keys sent on insert.
 */
@Serializable
data class DailyBookingInsertDto(
    val salon_id: String,
    val employee_id: String,
    val starts_at: String,
    val ends_at: String,
    val check_in_date: String,
    val check_out_date: String,
    val num_guests: Int,
    val client_name: String,
    val client_phone: String = "",
    val client_email: String? = null,
    val source: String = "internal",
    val notes: String? = null,
)
