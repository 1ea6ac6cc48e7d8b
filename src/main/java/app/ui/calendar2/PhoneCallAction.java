/*
 * Opens a phone number through the captured UriHandler when invoked.
 */
package app.ui.calendar2;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneCallAction implements Function0<Unit> {
    public final int kind;
    public final UriHandler uriHandler;
    public final String number;

    public PhoneCallAction(UriHandler uriHandler, String number, int kind) {
        this.kind = kind;
        this.uriHandler = uriHandler;
        this.number = number;
    }

    @Override
    public final Unit invoke() {
        // Kinds 0 and 1 open the number as a tel: URI, other kinds open it as given
        switch (this.kind) {
            case 0: {
                // For example, the number "123" is opened as "tel:123"; the number is neither
                // checked nor reformatted, so spaces or symbols pass straight through.
                this.uriHandler.openUri("tel:" + this.number);
                break;
            }
            case 1: {
                this.uriHandler.openUri("tel:" + this.number);
                break;
            }
            default: {
                // Other kinds pass the string untouched, so it must already be a full URI.
                this.uriHandler.openUri(this.number);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
