package app.management;

import androidx.compose.runtime.MutableState;

import H4.G_2;

/**
 * The six states are read when invoke runs, not when the action is built, so the callback gets the
 * values current at that moment.
 */
public final class SubmitAction implements X4.a {
    public final int mode;
    public final H4.f_2 callback;
    public final MutableState nameState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState lastState;

    public SubmitAction(H4.f_2 callback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, int i) {
        this.mode = i;
        this.callback = callback;
        this.nameState = mutableState;
        this.firstState = mutableState2;
        this.secondState = mutableState3;
        this.thirdState = mutableState4;
        this.fourthState = mutableState5;
        this.lastState = mutableState6;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 needs the callback to be an X4.r_2, the four middle states to hold Numbers
            // and the last state a decimal string. For example "12" passes 12, but "" or "abc"
            // makes parseInt throw NumberFormatException.
            case 0:
                ((X4.r_2) this.callback).invoke(v6.h_2.g1((String) this.nameState.getValue()).toString(), Integer.valueOf(((Number) this.firstState.getValue()).intValue()), Integer.valueOf(((Number) this.secondState.getValue()).intValue()), Integer.valueOf(((Number) this.thirdState.getValue()).intValue()), Integer.valueOf(((Number) this.fourthState.getValue()).intValue()), Integer.valueOf(Integer.parseInt((String) this.lastState.getValue())));
                return G_2.a;
            default:
                // Every other mode needs the callback to be an X4.k_2 and all states to hold
                // Strings. A callback of the wrong type for the mode fails the cast with
                // ClassCastException.
                String name = v6.h_2.g1((String) this.nameState.getValue()).toString();
                String firstValue = (String) this.firstState.getValue();
                String secondValue = (String) this.secondState.getValue();
                String thirdValue = (String) this.thirdState.getValue();
                String optionalValue = (String) this.fourthState.getValue();
                // A blank optional value is passed on as null
                if (v6.h_2.J0(optionalValue)) {
                    optionalValue = null;
                }
                ((X4.k_2) this.callback).invoke(new EmployeeFormParams(name, firstValue, secondValue, thirdValue, optionalValue, (String) this.lastState.getValue()));
                return G_2.a;
        }
    }
}
