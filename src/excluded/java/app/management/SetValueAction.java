package app.management;

import androidx.compose.runtime.MutableState;

import H4.G_2;

import app.data.model.RoomPricing;

/**
 * Action that stores the captured pricing into the state. Both branches do the same thing, so mode
 * has no effect, and a null pricing is stored as null.
 */
public final class SetValueAction implements X4.a {
    public final int mode;
    public final RoomPricing pricing;
    public final MutableState state;

    public SetValueAction(RoomPricing roomPricing, MutableState mutableState, int i) {
        this.mode = i;
        this.pricing = roomPricing;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                RoomPricing roomPricing = this.pricing;
                this.state.setValue(roomPricing);
                return G_2.a;
            }
            default: {
                RoomPricing roomPricing = this.pricing;
                this.state.setValue(roomPricing);
                return G_2.a;
            }
        }
    }
}
