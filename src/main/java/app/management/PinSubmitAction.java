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
    public final int guestsFrom;
    public final MutableState dialogState;

    public PinSubmitAction(MutableState amountState, MutableState errorState, Function3 onResult, int guestsFrom, MutableState dialogState) {
        this.amountState = amountState;
        this.errorState = errorState;
        this.onResult = onResult;
        this.guestsFrom = guestsFrom;
        this.dialogState = dialogState;
    }

    @Override
    public final Unit invoke() {
        // The amount is sent as a number: text that is not one sends nothing.
        Integer amount = StringsKt.toIntOrNull((String) this.amountState.getValue());
        if (amount == null) {
            return Unit.INSTANCE;
        }
        int value = amount.intValue();
        // The previous error is cleared before the pending action waits for the admin PIN, which
        // then calls onResult(guestsFrom, amount, pin).
        this.errorState.setValue(null);
        this.dialogState.setValue((Function1<String, Unit>) pin -> {
            this.onResult.invoke(this.guestsFrom, value, pin);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
