package app.ui.calendar2;

/**
 * One shared instance; it adds no members beyond CalendarStateBase.
 */
public final class CalendarLoading extends CalendarStateBase {

    public static final CalendarLoading instance = new CalendarLoading();
}
