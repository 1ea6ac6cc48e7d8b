package app.management;

import androidx.compose.runtime.MutableState;
import app.functions.Action;
import app.functions.FiveArgFunction;
import app.stdlib.UnitValue;
import app.text.NumberParser;
import app.text.StringFormatter;

public final class SaveRoomAction implements Action {
    public final FiveArgFunction onSave;
    public final MutableState nameState;
    public final MutableState typeState;
    public final MutableState floorState;
    public final MutableState capacityState;
    public final MutableState sortState;

    public SaveRoomAction(FiveArgFunction fiveArgFunction, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.onSave = fiveArgFunction;
        this.nameState = mutableState;
        this.typeState = mutableState2;
        this.floorState = mutableState3;
        this.capacityState = mutableState4;
        this.sortState = mutableState5;
    }

    @Override
    public final Object invoke() {
        // Only the name is trimmed. Type and floor are passed exactly as typed.
        String string = StringFormatter.trim((String) this.nameState.getValue()).toString();
        String str = (String) this.typeState.getValue();
        String str2 = (String) this.floorState.getValue();
        Integer intOrNull = NumberParser.parseIntOrNull((String) this.capacityState.getValue());
        // Capacity falls back to 2 and sort order to 0 when the text does not parse. Example: an
        // empty capacity field saves as 2.
        Integer numValueOf = Integer.valueOf(intOrNull != null ? intOrNull.intValue() : 2);
        Integer intOrNull2 = NumberParser.parseIntOrNull((String) this.sortState.getValue());
        this.onSave.invoke(string, str, str2, numValueOf, Integer.valueOf(intOrNull2 != null ? intOrNull2.intValue() : 0));
        return UnitValue.INSTANCE;
    }
}
