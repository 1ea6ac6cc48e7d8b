/*
 * Holds the loaded calendar data as a CalendarStateBase subtype: the same eight data fields as
 * CalendarViewModelState, but without the loading flag.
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
 * equals and copy() cover all eight constructor fields, so two Content values with equal lists and
 * maps compare equal.
 */
data class Content(
        val appointments: List<Appointment>,
        val services: List<ServiceItem>,
        val workingDays: WorkingDays,
        val rooms: List<Room>,
        val dailyBookings: List<DailyBooking>,
        val roomPricings: Map<String, List<RoomPricing>>,
        val roomGuestSurcharges: Map<String, List<RoomGuestSurcharge>>,
        val icalFeeds: List<IcalFeed>
) : CalendarStateBase()
