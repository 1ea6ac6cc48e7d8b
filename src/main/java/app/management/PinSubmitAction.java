package app.management;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class PinSubmitAction implements Function0<Unit> {
    public final MutableState amountState;
    public final MutableState errorState;
    public final Function3 onResult;
    public final int requestId;
    public final MutableState dialogState;

    public PinSubmitAction(MutableState mutableState, MutableState mutableState2, Function3 triFunction, int i, MutableState mutableState3) {
        this.amountState = mutableState;
        this.errorState = mutableState2;
        this.onResult = triFunction;
        this.requestId = i;
        this.dialogState = mutableState3;
    }

    @Override
    public final Unit invoke() {
        // The amount is sent as a number: text that is not one sends nothing.
        Integer amount = StringsKt.toIntOrNull((String) this.amountState.getValue());
        if (amount == null) {
            return Unit.INSTANCE;
        }
        int i = amount.intValue();
        // The previous error is cleared before the pending action waits for the admin PIN, which
        // then calls onResult(requestId, amount, pin).
        this.errorState.setValue(null);
        this.dialogState.setValue((Function1<String, Unit>) pin -> {
            this.onResult.invoke(this.requestId, i, pin);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
