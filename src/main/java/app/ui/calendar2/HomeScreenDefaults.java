package app.ui.calendar2;

/**
 * One shared instance; it adds no members beyond CalendarStateBase.
 */
public final class HomeScreenDefaults extends CalendarStateBase {

    public static final HomeScreenDefaults instance = new HomeScreenDefaults();
}
