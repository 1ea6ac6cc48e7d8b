package app.management;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;
import kotlin.text.StringsKt;

/** The room dialog's save: name, colour, emoji, max guests and price per night to onSave. */
public final class SaveRoomAction implements Function0<Unit> {
    public final Function5 onSave;
    public final MutableState nameState;
    public final MutableState colorState;
    public final MutableState emojiState;
    public final MutableState maxGuestsState;
    public final MutableState priceState;

    public SaveRoomAction(Function5 fiveArgFunction, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.onSave = fiveArgFunction;
        this.nameState = mutableState;
        this.colorState = mutableState2;
        this.emojiState = mutableState3;
        this.maxGuestsState = mutableState4;
        this.priceState = mutableState5;
    }

    @Override
    public final Unit invoke() {
        // Only the name is trimmed. Colour and emoji are passed exactly as chosen.
        String string = StringsKt.trim((CharSequence) (String) this.nameState.getValue()).toString();
        String str = (String) this.colorState.getValue();
        String str2 = (String) this.emojiState.getValue();
        Integer intOrNull = StringsKt.toIntOrNull((String) this.maxGuestsState.getValue());
        // Max guests falls back to 2 and the price to 0 when the text does not parse. Example: an
        // empty max guests field saves as 2.
        Integer numValueOf = Integer.valueOf(intOrNull != null ? intOrNull.intValue() : 2);
        Integer intOrNull2 = StringsKt.toIntOrNull((String) this.priceState.getValue());
        this.onSave.invoke(string, str, str2, numValueOf, Integer.valueOf(intOrNull2 != null ? intOrNull2.intValue() : 0));
        return Unit.INSTANCE;
    }
}
