/*
 * Re-calls RoomAvailabilityCard with the six values captured at construction whenever it is
 * invoked with a Composer.
 */
package app.ui.calendar2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.data.model.Room;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for RoomAvailabilityCard that replays the room, item list, year, month and callback
 * captured at the original call.
 */
public final class ListItemUpdater implements Function2 {
    public final Room room;
    public final ArrayList items;
    /**
     * Year and month are stored and passed through unchanged; no range check is made here, so
     * whatever the caller captured reaches the card.
     */
    public final int year;
    public final int month;
    public final Function1 onSelect;
    public final int changedFlags;

    public ListItemUpdater(Room room, ArrayList items, int year, int month, Function1 onSelect, int changedFlags) {
        this.room=room;
        this.items=items;
        this.year=year;
        this.month=month;
        this.onSelect=onSelect;
        this.changedFlags=changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only the flags change between calls: bit 0 is set first, turning 2 into 3, before
        // updateChangedFlags adjusts them.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DailyCalendarScreenKt.RoomAvailabilityCard(this.room, this.items, this.year, this.month, this.onSelect, (Composer) obj, changedFlags);
        return Unit.INSTANCE;
    }
}
