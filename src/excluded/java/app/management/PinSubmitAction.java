package app.management;

import androidx.compose.runtime.MutableState;
import app.functions.Action;
import app.functions.TriFunction;
import app.saver.VerifyPinParams;
import app.stdlib.UnitValue;

public final class PinSubmitAction implements Action {
    public final MutableState pinState;
    public final MutableState errorState;
    public final TriFunction onResult;
    public final int requestId;
    public final MutableState dialogState;

    public PinSubmitAction(MutableState mutableState, MutableState mutableState2, TriFunction triFunction, int i, MutableState mutableState3) {
        this.pinState = mutableState;
        this.errorState = mutableState2;
        this.onResult = triFunction;
        this.requestId = i;
        this.dialogState = mutableState3;
    }

    @Override
    public final Object invoke() {
        // The PIN is sent as a number, so leading zeros are lost: "0123" becomes 123. Empty or
        // non-digit text throws NumberFormatException here.
        int i = Integer.parseInt((String) this.pinState.getValue());
        // The previous error is cleared before the new verification request is issued.
        this.errorState.setValue(null);
        this.dialogState.setValue(new VerifyPinParams(this.requestId, i, this.onResult, 1));
        return UnitValue.INSTANCE;
    }
}
