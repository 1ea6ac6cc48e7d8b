package app.ui.calendar2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidClipboardManager;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import app.ui.calendar2.HideAfterDelay;
import app.util.Coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Copies a message to the clipboard and briefly raises a visibility flag.
 */
public final class DialogOpenAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final ClipboardManager client;
    public final String message;
    public final MutableState visible;

    public DialogOpenAction(ClipboardManager client, String str, CoroutineScope scope, MutableState mutableState, int kind) {
        this.kind=kind;
        this.client=client;
        this.message=str;
        this.scope=scope;
        this.visible=mutableState;
    }

    @Override
    public final Object invoke() {
        // Copies the message to the clipboard, then shows the visible flag until the launched job runs
        switch (this.kind) {
            default: {
                String message=this.message;
                ((AndroidClipboardManager) client).setText(new AnnotatedString(message));
                this.visible.setValue(Boolean.TRUE);
                // The default kind launches HideAfterDelay and kind 0 launches VisibilityResetJob;
                // apart from that, the two branches are the same.
                Coroutines.launch(this.scope, null, new HideAfterDelay(this.visible, null), 3);
                break;
            }
            case 0: {
                String string=this.message;
                AndroidClipboardManager clipboard=(AndroidClipboardManager)this.client;
                clipboard.setText(new AnnotatedString(string));
                this.visible.setValue(Boolean.TRUE);
                Coroutines.launch(this.scope, null, new VisibilityResetJob(this.visible, null), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
