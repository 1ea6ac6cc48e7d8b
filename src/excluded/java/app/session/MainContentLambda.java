/*
 * Composable lambda body that passes the stored visible flag to Visibility.animate. The enter
 * effect is fade-in plus expand and the exit effect is shrink plus fade-out. The animated content
 * is a remembered ContentBody built with mode 1 and the stored padding, trace flag and view model.
 * When the composer reports nothing to run, the whole group is skipped.
 */
package app.session;

import lang.UnitValue;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ContentBody;

import ui.EnterEffect;
import ui.ExitEffect;
import ui.Transitions;
import ui.Visibility;

public final class MainContentLambda implements Function2 {
    public final boolean visible;
    public final PaddingValues padding;
    public final boolean trace;
    public final BookingViewModel viewModel;

    public MainContentLambda(boolean visible, PaddingValues padding, boolean trace, BookingViewModel viewModel) {
        this.visible = visible;
        this.padding = padding;
        this.trace = trace;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object value) {
        Composer composer = (Composer) p1;
        final int i = (Integer) value;
        // (i & 3) != 2 is false only when the low two bits of the flags equal exactly 2. For
        // example i = 2 gives false and i = 3 gives true, and shouldExecute also receives the low
        // bit.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Each trace start is paired with the traceEventEnd below, and both are guarded by
                // the same isTraceInProgress check.
                ComposerKt.traceEventStart(1236785774, i, -1, "com.zenith.app.ui.MainContent.<anonymous> (App.kt:96)");
            }
            final EnterEffect enter = Transitions.fadeIn(null, 3).plus(Transitions.expand(13));
            final ExitEffect exit = Transitions.shrink(13).plus(Transitions.fadeOut(null, 3));
            // The inner lambda is remembered under a fixed key, so recomposition reuses the same
            // ComposableLambda and does not build a new one.
            final ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(372571974, true, new ContentBody(1, this.padding, this.trace, this.viewModel), composer, 54);
            Visibility.animate(this.visible, null, enter, exit, null, composableLambda, composer, 200064, 18);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When shouldExecute says no, the group is skipped without rebuilding the effects or
            // the content.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
