/*
 * Re-runs SharedComponents.DetailScreen with values captured at construction. It does this when
 * invoked as a Function2 with a Composer and an int, passing the stored changed flags with bit 0
 * set.
 */
package app.ui.calendar2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.shared.SharedComponents;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SharedComponents.DetailScreen that replays all eleven captured arguments.
 */
public final class ScreenContentUpdater implements Function2 {
    /**
     * Two ints passed as the first two DetailScreen arguments, in this order.
     */
    public final int titleRes;
    public final int iconRes;
    public final String title;
    public final String subtitle;
    public final String description;
    public final List tags;
    public final List items;
    public final Function1 onItemClick;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    /**
     * Flags of the original call; invoke never passes this raw value, only the result of
     * updateChangedFlags on it with bit 0 set.
     */
    public final int changedFlags;

    /**
     * Parameters follow DetailScreen's argument order, so a reordering there must be mirrored
     * here; both lists are kept by reference, so later changes to them show on replay.
     */
    public ScreenContentUpdater(int titleRes, int iconRes, String title, String subtitle, String description, List tags, List items, Function1 onItemClick, Function0 onPrimaryClick, Function0 onSecondaryClick, int changedFlags) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.tags = tags;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 forces recomposition; the incoming int is read but not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The composer goes between the last callback and the flags, matching DetailScreen's
        // signature.
        SharedComponents.DetailScreen(this.titleRes, this.iconRes, this.title, this.subtitle, this.description, this.tags, this.items, this.onItemClick, this.onPrimaryClick, this.onSecondaryClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
