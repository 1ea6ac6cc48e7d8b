/*
 * Puts a captured message on the clipboard as plain text, raises a shared visibility flag, and
 * starts a coroutine in the captured scope that receives the same flag.
 */
package app.ui.calendar2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidClipboardManager;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ClipboardCopyAction implements Function0<Unit> {
    public final int kind;
    public final CoroutineScope scope;
    /**
     * Declared as ClipboardManager, but invoke casts it to AndroidClipboardManager, so any other
     * implementation makes invoke throw ClassCastException before the flag is set.
     */
    public final ClipboardManager clipboard;
    public final String message;
    /**
     * Shared with the launched job, which receives this same state object.
     */
    public final MutableState visible;

    public ClipboardCopyAction(ClipboardManager clipboard, String message, CoroutineScope scope, MutableState visible, int kind) {
        this.kind=kind;
        this.clipboard=clipboard;
        this.message=message;
        this.scope=scope;
        this.visible=visible;
    }

    @Override
    public final Unit invoke() {
        // Copies the message to the clipboard, then shows the visible flag until the launched job runs
        switch (this.kind) {
            default: {
                ((AndroidClipboardManager) this.clipboard).setText(new AnnotatedString(this.message, CollectionsKt.emptyList()));
                // The flag is raised before the launch, so the job sees it already true when it
                // starts.
                this.visible.setValue(Boolean.TRUE);
                // Both kinds launch HideAfterDelay; the two branches are the same.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> HideAfterDelayKt.HideAfterDelay(this.visible, c));
                break;
            }
            case 0: {
                ((AndroidClipboardManager) this.clipboard).setText(new AnnotatedString(this.message, CollectionsKt.emptyList()));
                this.visible.setValue(Boolean.TRUE);
                // DEFAULT start schedules the job at once on the scope's dispatcher; invoke
                // returns without waiting for it, and cancelling the scope cancels the job.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> HideAfterDelayKt.HideAfterDelay(this.visible, c));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
