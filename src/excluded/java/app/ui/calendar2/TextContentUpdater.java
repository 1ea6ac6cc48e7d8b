package app.ui.calendar2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.shared.SharedComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for duration text composables that replays the captured duration and text.
 */
public final class TextContentUpdater implements Function2 {
    public final int kind;
    public final long duration;
    public final String text;
    public final int changedFlags;

    public TextContentUpdater(long duration, String text, int changedFlags, int kind) {
        this.kind=kind;
        this.duration=duration;
        this.text=text;
        this.changedFlags=changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind=this.kind;
        Composer composer=(Composer)object;
        ((Integer)object2).intValue();
        // kind selects which text composable is restarted
        switch (kind) {
            case 0:
                // The composables take the flags first and the text last, which differs from the
                // order in both constructors.
                DailyCalendarScreenKt.LegendEntry(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags|1),this.duration,composer,this.text);
                break;
            case 1:
                DayDetailScreenKt.StartTimeText(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags|1),this.duration,composer,this.text);
                break;
            case 2:
                DayDetailScreenKt.DurationRow(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags|1),this.duration,composer,this.text);
                break;
            default:
                SharedComponents.DurationBadge(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags|1),this.duration,composer,this.text);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the same four fields as the other constructor; only the order of text and duration
     * differs, so either call shape builds the same updater.
     */
    public TextContentUpdater(String text, long duration, int changedFlags, int kind) {
        this.kind=kind;
        this.text=text;
        this.duration=duration;
        this.changedFlags=changedFlags;
    }
}
