package app.management;

import androidx.compose.runtime.MutableState;

import app.data.model.RoomPricing;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that stores the captured pricing into the state. Both branches do the same thing, so mode
 * has no effect, and a null pricing is stored as null.
 */
public final class SetValueAction implements Function0<Unit> {
    public final int mode;
    public final RoomPricing pricing;
    public final MutableState state;

    public SetValueAction(RoomPricing roomPricing, MutableState mutableState, int i) {
        this.mode = i;
        this.pricing = roomPricing;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0: {
                RoomPricing roomPricing = this.pricing;
                this.state.setValue(roomPricing);
                return Unit.INSTANCE;
            }
            default: {
                RoomPricing roomPricing = this.pricing;
                this.state.setValue(roomPricing);
                return Unit.INSTANCE;
            }
        }
    }
}
