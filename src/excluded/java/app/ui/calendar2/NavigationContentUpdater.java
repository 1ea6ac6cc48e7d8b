/*
 * Re-runs one of two composables that take a click callback and a content lambda. The constructor
 * used fixes the kind, and invoke uses that kind to call ClickableContainer or DailyCalendarScreen
 * with the captured values.
 */
package app.ui.calendar2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.internal.measurement.ClickableContainers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationContentUpdater implements Function2 {
    /**
     * Set only by the constructors, so it is always 0 or 1.
     */
    public final int kind;
    public final Function0 onClick;
    public final Function1 content;
    public final int changedFlags;

    /**
     * Content-first argument order selects kind 0, the ClickableContainer branch.
     */
    public NavigationContentUpdater(Function1 content, Function0 onClick, int changedFlags) {
        this.kind=0;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Callback-first argument order selects kind 1, which falls to the default branch and restarts
     * DailyCalendarScreen.
     */
    public NavigationContentUpdater(Function0 onClick, Function1 content, int changedFlags) {
        this.kind=1;
        this.onClick=onClick;
        this.content=content;
        this.changedFlags=changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer=(Composer)object;
        ((Number)object2).intValue();
        // kind selects which screen composable is restarted
        switch (this.kind) {
            // Reached only by kind 1.
            default: {
                DailyCalendarScreenKt.DailyCalendarScreen(this.onClick, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 0: {
                ClickableContainers.ClickableContainer(this.onClick, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
