package app.ui.calendar2

/** What the calendar screens draw: Content, or CalendarLoading.instance while loading. */
abstract class CalendarStateBase

/** The public form of the calendar state. */
fun present(state: CalendarViewModelState): CalendarStateBase =
    if (state.isLoading) CalendarLoading.instance
    else Content(
        state.appointments, state.services, state.workingDays, state.rooms, state.dailyBookings,
        state.roomPricings, state.roomGuestSurcharges, state.icalFeeds,
    )
