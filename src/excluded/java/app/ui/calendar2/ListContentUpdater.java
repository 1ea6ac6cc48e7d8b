/*
 * Re-runs a list composable with the captured items, selection callback and change flags when
 * invoked with a Composer. Kind 0 restarts BookingList; any other kind restarts SelectableList.
 */
package app.ui.calendar2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.lists.ListComponents;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentUpdater implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 onSelect;
    public final int changedFlags;

    /**
     * Arguments arrive as items, flags, kind, callback, which is not the field order; the callback
     * is handed to the list composable unchanged.
     */
    public ListContentUpdater(List items, int changedFlags, int kind, Function1 onSelect) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // kind selects which list composable is restarted
        switch (kind) {
            case 0: {
                // Bit 0 is set before updateChangedFlags, so captured flags of 4 become 5.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DailyCalendarScreenKt.BookingList(this.items, this.onSelect, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ListComponents.SelectableList(this.items, this.onSelect, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
