package app.ui.calendar2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.shared.SharedComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the composables that show a text with a color, replaying the captured
 * color (a packed Color) and text.
 */
public final class TextContentUpdater implements Function2 {
    public final int kind;
    public final long color;
    public final String text;
    public final int changedFlags;

    public TextContentUpdater(long color, String text, int changedFlags, int kind) {
        this.kind=kind;
        this.color=color;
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
                DailyCalendarScreenKt.LegendEntry(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags|1),this.color,composer,this.text);
                break;
            case 1:
                DayDetailScreenKt.StartTimeText(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags|1),this.color,composer,this.text);
                break;
            case 2:
                DayDetailScreenKt.DurationRow(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags|1),this.color,composer,this.text);
                break;
            default:
                SharedComponents.DurationBadge(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags|1),this.color,composer,this.text);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the same four fields as the other constructor; only the order of text and color
     * differs, so either call shape builds the same updater.
     */
    public TextContentUpdater(String text, long color, int changedFlags, int kind) {
        this.kind=kind;
        this.text=text;
        this.color=color;
        this.changedFlags=changedFlags;
    }
}
