/*
 * Stores a room, three booleans and a click action so the room list card can be drawn again later
 * as a function of composer and changed flags.
 */
package app.management;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.data.model.Room;
import app.functions.Action;
import app.functions.TwoArgFunction;
import app.stdlib.UnitValue;
import app.ui.management.AnalyticsComponents;

public final class ScreenContentWrapper implements TwoArgFunction {
    public final Room room;
    public final boolean hasPricing;
    public final boolean hasSurcharges;
    public final boolean hasIcal;
    public final Action onClick;
    public final int changedFlags;

    public ScreenContentWrapper(Room room, boolean hasPricing, boolean hasSurcharges, boolean hasIcal, Action onClick, int changedFlags) {
        this.room = room;
        this.hasPricing = hasPricing;
        this.hasSurcharges = hasSurcharges;
        this.hasIcal = hasIcal;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The integer argument is ignored; the stored flags, with the lowest bit set, go through
        // updateChangedFlags to the card, and the result is always Unit.
        AnalyticsComponents.roomListCard(this.room, this.hasPricing, this.hasSurcharges, this.hasIcal, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return UnitValue.INSTANCE;
    }
}
