package app.ui.calendar2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.data.model.Room;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for RoomAvailabilityCard that replays the room, item list, position and callback
 * captured at the original call.
 */
public final class ListItemUpdater implements Function2 {
    public final Room state;
    public final ArrayList items;
    public final int index;
    public final int count;
    public final Function1 onSelect;
    public final int changedFlags;

    /**
     * i becomes index, i2 becomes count and i3 becomes the changed flags.
     */
    public ListItemUpdater(Room state, ArrayList items, int i, int i2, Function1 function1, int i3) {
        this.state=state;
        this.items=items;
        this.index=i;
        this.count=i2;
        this.onSelect=function1;
        this.changedFlags=i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Room room = this.state;
        ArrayList items = this.items;
        int index = this.index;
        int count = this.count;
        Function1 function1 = this.onSelect;
        // Bit 0 forces recomposition; the incoming int is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DailyCalendarScreenKt.RoomAvailabilityCard(room, items, index, count, function1, (Composer) obj, changedFlags);
        return Unit.INSTANCE;
    }
}
