/*
 * Writes a captured string into a captured MutableState when invoked, then returns Unit.
 */
package app.ui.calendar2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    /**
     * Selects a branch, but every branch, default included, performs the same setValue with the
     * same string, so any kind gives the same result.
     */
    public final int kind;
    public final String value;
    public final MutableState state;

    /**
     * The value is fixed at construction; a later change to the state does not alter what invoke
     * writes, and repeated calls write the same string again.
     */
    public StateSetterAction(String value, MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                String value=this.value;
                this.state.setValue(value);
                break;
            }
            case 4: {
                String s=this.value;
                this.state.setValue(s);
                break;
            }
            case 3: {
                String s=this.value;
                this.state.setValue(s);
                break;
            }
            case 2: {
                String s=this.value;
                this.state.setValue(s);
                break;
            }
            case 1: {
                String s=this.value;
                this.state.setValue(s);
                break;
            }
            case 0: {
                String s=this.value;
                this.state.setValue(s);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
