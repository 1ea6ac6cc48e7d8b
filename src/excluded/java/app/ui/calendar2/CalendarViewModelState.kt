package app.ui.calendar2

import app.data.model.WorkingDays

/**
 * Same fields as Content plus isLoading; data-class equality compares every field, isLoading
 * included.
 */
data class CalendarViewModelState(
    val appointments: List<ApiAppointment>,
    val services: List<ApiService>,
    val workingDays: WorkingDays,
    val rooms: List<ApiRoom>,
    val dailyBookings: List<ApiDailyBooking>,
    val roomPricings: Map<String, List<ApiRoomPricing>>,
    val roomGuestSurcharges: Map<String, List<ApiRoomGuestSurcharge>>,
    val icalFeeds: List<ApiIcalFeed>,
    val isLoading: Boolean
)
