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

    public SaveRoomAction(Function5 onSave, MutableState nameState, MutableState colorState, MutableState emojiState, MutableState maxGuestsState, MutableState priceState) {
        this.onSave = onSave;
        this.nameState = nameState;
        this.colorState = colorState;
        this.emojiState = emojiState;
        this.maxGuestsState = maxGuestsState;
        this.priceState = priceState;
    }

    @Override
    public final Unit invoke() {
        // Only the name is trimmed. Colour and emoji are passed exactly as chosen.
        String name = StringsKt.trim((CharSequence) (String) this.nameState.getValue()).toString();
        String color = (String) this.colorState.getValue();
        String emoji = (String) this.emojiState.getValue();
        Integer parsedMaxGuests = StringsKt.toIntOrNull((String) this.maxGuestsState.getValue());
        // Max guests falls back to 2 and the price to 0 when the text does not parse. Example: an
        // empty max guests field saves as 2.
        Integer maxGuests = Integer.valueOf(parsedMaxGuests != null ? parsedMaxGuests.intValue() : 2);
        Integer parsedPrice = StringsKt.toIntOrNull((String) this.priceState.getValue());
        this.onSave.invoke(name, color, emoji, maxGuests, Integer.valueOf(parsedPrice != null ? parsedPrice.intValue() : 0));
        return Unit.INSTANCE;
    }
}
