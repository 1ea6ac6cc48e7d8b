/*
 * Gathers all the calendar screen's data into one immutable value, with a flag for whether loading
 * is still running; changing it means building a new instance rather than editing fields.
 */
package app.ui.calendar2

import app.data.model.Appointment
import app.data.model.ServiceItem
import app.data.model.DailyBooking
import app.data.model.IcalFeed
import app.data.model.Room
import app.data.model.RoomGuestSurcharge
import app.data.model.RoomPricing
import app.data.model.WorkingDays

/**
 * As a data class, copy() builds a changed state, and equals compares all nine fields.
 */
data class CalendarViewModelState(
    val appointments: List<Appointment>,
    val services: List<ServiceItem>,
    val workingDays: WorkingDays,
    val rooms: List<Room>,
    val dailyBookings: List<DailyBooking>,
    val roomPricings: Map<String, List<RoomPricing>>,
    val roomGuestSurcharges: Map<String, List<RoomGuestSurcharge>>,
    val icalFeeds: List<IcalFeed>,
    val isLoading: Boolean
)
