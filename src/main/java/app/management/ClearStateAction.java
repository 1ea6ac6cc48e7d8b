/*
 * Zero-argument action that writes one fixed value, picked by mode, into the captured state. Modes
 * 4, 8 and 12 write TRUE; modes 9, 11 and 18 write FALSE; mode 6 writes "employee" and mode 7
 * writes "admin". Every other mode, including negatives and values above 23, writes null. All
 * modes write into the same state, so that state must accept the type being written.
 */
package app.management;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0<Unit> {
    public final MutableState state;
    /**
     * Set at construction and never changed, so each instance always performs the same write.
     */
    public final int mode;

    public ClearStateAction(int mode, MutableState state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        // Each case writes once and returns at once; no case falls through.
        switch (this.mode) {
            case 0:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(null);
                return Unit.INSTANCE;
            // Modes 6 and 7 write role strings, so the state used with them holds a String rather
            // than a Boolean.
            case 6:
                this.state.setValue("employee");
                return Unit.INSTANCE;
            case 7:
                this.state.setValue("admin");
                return Unit.INSTANCE;
            case 8:
                // Modes 4, 8 and 12 differ only in the state they are built with; the written
                // value is the same TRUE.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(null);
                return Unit.INSTANCE;
            // Reached for any unlisted mode, for example 24 or -1, and clears the state to null
            // like most listed cases.
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
