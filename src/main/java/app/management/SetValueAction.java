/*
 * Zero-argument action that writes the captured RoomPricing, unchanged and possibly null, into the
 * captured state. Both switch branches write the same value, so mode has no effect on the result.
 * The constructor takes mode as its last argument.
 */
package app.management;

import androidx.compose.runtime.MutableState;

import app.data.model.RoomPricing;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0<Unit> {
    public final int mode;
    public final RoomPricing pricing;
    public final MutableState state;

    public SetValueAction(RoomPricing pricing, MutableState state, int mode) {
        this.mode = mode;
        this.pricing = pricing;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0: {
                this.state.setValue(this.pricing);
                return Unit.INSTANCE;
            }
            default: {
                this.state.setValue(this.pricing);
                return Unit.INSTANCE;
            }
        }
    }
}
