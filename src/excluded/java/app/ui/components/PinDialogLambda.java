/*
 * Builds the confirm-button slot for two PIN dialogs. Mode 0 and any other mode build the same
 * button. Each branch skips work when the composer allows it, remembers a TextValidationAction
 * keyed on onConfirm, and calls W.G1_2.f with that action, an enabled flag derived from the PIN
 * length, and a label. The branches differ only in the action's mode (2 or 3), the trace key, and
 * the label: continueLabel in mode 0, FormComposables.confirmLabel otherwise.
 */
package app.ui.components;

import H4.G_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.ui.calendar2.TextValidationAction;

public final class PinDialogLambda implements X4.n_2 {
    public final int mode;
    public final X4.k_2 onConfirm;
    public final MutableState pinState;

    public PinDialogLambda(int mode, X4.k_2 onConfirm, MutableState pinState) {
        this.mode = mode;
        this.onConfirm = onConfirm;
        this.pinState = pinState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // With flags 2, the first argument is false and the composer may skip the body.
                // Any other low-bit pattern, such as 3, makes the body run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace events are started and ended only while tracing is active, so the two
                    // calls stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-653212478, intValue, -1, "com.zenith.app.ui.screens.management.components.ChangePinDialog.<anonymous> (ChangePinDialog.kt:55)");
                    }
                    X4.k_2 onConfirm = this.onConfirm;
                    boolean changed = composer.changed(onConfirm);
                    MutableState mutableState = this.pinState;
                    Object rememberedValue = composer.rememberedValue();
                    // The action is rebuilt only on the first run or when onConfirm changes;
                    // otherwise the remembered instance is reused, so the button gets the same
                    // object across recompositions. pinState is not part of the key.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new TextValidationAction(2, onConfirm, mutableState);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The state must hold a non-null String. Traced lengths: "123" (3) is
                    // disabled, "1234" (4) and "12345678" (8) are enabled, and "123456789" (9) is
                    // disabled.
                    int length = ((String) mutableState.getValue()).length();
                    // Enabled only for a PIN of 4 to 8 characters
                    W.G1_2.f((X4.a) rememberedValue, null, 4 <= length && length < 9, null, null, null, SettingsComposables.continueLabel, composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps what the previous composition emitted for this group.
                    composer.skipToGroupEnd();
                }
                return G_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(127303329, intValue, -1, "com.zenith.app.ui.screens.management.components.PinPromptDialog.<anonymous> (PinPromptDialog.kt:42)");
                    }
                    X4.k_2 onConfirm = this.onConfirm;
                    boolean changed = composer.changed(onConfirm);
                    MutableState mutableState = this.pinState;
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new TextValidationAction(3, onConfirm, mutableState);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    int length = ((String) mutableState.getValue()).length();
                    // Same 4-to-8 rule as mode 0, but with the confirm label from FormComposables.
                    W.G1_2.f((X4.a) rememberedValue, null, 4 <= length && length < 9, null, null, null, FormComposables.confirmLabel, composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return G_2.a;
            }
        }
    }
}
