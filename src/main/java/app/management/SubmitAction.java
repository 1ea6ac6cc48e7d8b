package app.management;

import androidx.compose.runtime.MutableState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.text.StringsKt;

/**
 * The six states are read when invoke runs, not when the action is built, so the callback gets the
 * values current at that moment.
 */
public final class SubmitAction implements Function0<Unit> {
    public final int mode;
    public final Function callback;
    public final MutableState nameState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState lastState;

    public SubmitAction(Function callback, MutableState nameState, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState lastState, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.nameState = nameState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.lastState = lastState;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            // Mode 0 needs the callback to be a Function6, the four middle states to hold Numbers
            // and the last state a decimal string. For example "12" passes 12, while "" or "abc"
            // passes nothing.
            case 0: {
                Integer last = StringsKt.toIntOrNull((String) this.lastState.getValue());
                if (last == null) {
                    return Unit.INSTANCE;
                }
                ((Function6) this.callback).invoke(StringsKt.trim((CharSequence) (String) this.nameState.getValue()).toString(), Integer.valueOf(((Number) this.firstState.getValue()).intValue()), Integer.valueOf(((Number) this.secondState.getValue()).intValue()), Integer.valueOf(((Number) this.thirdState.getValue()).intValue()), Integer.valueOf(((Number) this.fourthState.getValue()).intValue()), last);
                return Unit.INSTANCE;
            }
            default:
                // Every other mode needs the callback to be a Function1 and all states to hold
                // Strings. A callback of the wrong type for the mode fails the cast with
                // ClassCastException.
                String name = StringsKt.trim((CharSequence) (String) this.nameState.getValue()).toString();
                String firstValue = (String) this.firstState.getValue();
                String secondValue = (String) this.secondState.getValue();
                String thirdValue = (String) this.thirdState.getValue();
                String optionalValue = (String) this.fourthState.getValue();
                // A blank optional value is passed on as null
                if (StringsKt.isBlank(optionalValue)) {
                    optionalValue = null;
                }
                ((Function1) this.callback).invoke(new EmployeeFormParams(name, firstValue, secondValue, thirdValue, optionalValue, (String) this.lastState.getValue()));
                return Unit.INSTANCE;
        }
    }
}
