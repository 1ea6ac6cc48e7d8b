package app.ui.calendar2

import app.data.model.WorkingDays

/**
 * Mirrors CalendarViewModelState without isLoading; both field lists must change together when
 * data is added.
 */
data class Content(
        val appointments: List<ApiAppointment>,
        val services: List<ApiService>,
        val workingDays: WorkingDays,
        val rooms: List<ApiRoom>,
        val dailyBookings: List<ApiDailyBooking>,
        val roomPricings: Map<String, List<ApiRoomPricing>>,
        val roomGuestSurcharges: Map<String, List<ApiRoomGuestSurcharge>>,
        val icalFeeds: List<ApiIcalFeed>
) : CalendarStateBase()
