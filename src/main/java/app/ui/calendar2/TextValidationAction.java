/*
 * Hands the text held in a MutableState to a callback when invoked, and the kind decides whether a
 * length check comes first.
 */
package app.ui.calendar2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextValidationAction implements Function0<Unit> {
    public final int kind;
    public final Function1 onValid;
    public final MutableState state;

    /**
     * Takes kind first, then the callback and the state it reads.
     */
    public TextValidationAction(int kind, Function1 onValid, MutableState state) {
        this.kind = kind;
        this.onValid = onValid;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            default: {
                // Only values of 4 to 8 characters are passed on
                // For example, a 3-character value and a 9-character value are dropped, while 4
                // and 8 characters pass; a null value throws here.
                if (9 > ((String)this.state.getValue()).length() && ((String)this.state.getValue()).length() >= 4) {
                    this.onValid.invoke((String) this.state.getValue());
                    break;
                }
                // A value outside the range skips the callback; both exits return Unit, so the
                // caller cannot tell which path ran.
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 uses the same bounds as the default branch.
                if (9 > ((String)this.state.getValue()).length() && ((String)this.state.getValue()).length() >= 4) {
                    this.onValid.invoke((String) this.state.getValue());
                    break;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 0 and 1 pass the value with no length check, so a string of any length is
                // handed on, and a null state value reaches the callback as null.
                this.onValid.invoke((String) this.state.getValue());
                break;
            }
            case 0: {
                this.onValid.invoke((String) this.state.getValue());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
