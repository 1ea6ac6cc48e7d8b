/*
 * A room booking by dates, where phone, notes and total default to empty, null and zero.
 */
package app.data.model

data class DailyBooking(
    val id: String,
    val roomId: String,
    val checkIn: String,
    val checkOut: String,
    val numGuests: Int,
    val clientName: String,
    val clientPhone: String = "",
    val notes: String? = null,
    val totalEur: Int = 0,
)
