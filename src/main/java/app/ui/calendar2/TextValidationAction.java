package app.ui.calendar2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the current text of a MutableState to a callback when invoked.
 */
public final class TextValidationAction implements Function0<Unit> {
    public final int kind;
    public final Function1 onValid;
    public final MutableState state;

    public TextValidationAction(int i, Function1 function1, MutableState mutableState) {
        this.kind = i;
        this.onValid = function1;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            default: {
                // Only values of 4 to 8 characters are passed on
                Function1 function1=this.onValid;
                MutableState mutableState=this.state;
                // For example, a 3-character value and a 9-character value are dropped, while 4
                // and 8 characters pass; a null value throws here.
                if (9 > ((String)mutableState.getValue()).length() && ((String)mutableState.getValue()).length() >= 4) {
                    function1.invoke((String) mutableState.getValue());
                    break;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 function1=this.onValid;
                MutableState mutableState=this.state;
                // Same 4 to 8 character check as the default branch.
                if (9 > ((String)mutableState.getValue()).length() && ((String)mutableState.getValue()).length() >= 4) {
                    function1.invoke((String) mutableState.getValue());
                    break;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 0 and 1 pass the value on with no length check.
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
