package app.data.model

/** The rooms' headline figures: bookings, stays including today, revenue overall and this month (euros). */
data class BookingStats(
    val totalBookings: Int,
    val activeNow: Int,
    val totalRevenue: Int,
    val monthRevenue: Int,
)
