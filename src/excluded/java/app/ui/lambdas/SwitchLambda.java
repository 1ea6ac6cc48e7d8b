/*
 * Holds the bodies of eight composable lambdas in one Function2, chosen by kind, and each takes a
 * Composer and an Integer of changed flags. Every branch follows one pattern: ask the composer
 * whether the group must run, wrap the work in optional trace events, pass the stored content as
 * the first argument of a call together with a label lambda, or else skip to the group end, and
 * return Unit. Branches differ in trace key, callee and label: cases 0, 2, 3, 4, 6 and the default
 * use G1_2.f, case 5 uses G1_2.c, and case 1 builds an elevation and calls k0_2.a.
 */
package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import W.G1_2;
import W.c0;
import W.k0_2;

import Y.v_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.data.model.AppColors;

import k0.r_2;

import app.ui.calendar2.ScreenLambdas;
import app.ui.calendar2.ItemLambdas;

import app.management.ManagementComposables;
import app.management.ManagementPreviews;

import app.ui.components.SettingsComposables;
import app.ui.components.FormComposables;

public final class SwitchLambda implements Function2 {
    /**
     * Cases 0 through 6 have their own branches; any other value, negatives included, runs the
     * default branch.
     */
    public final int kind;
    /**
     * Passed on unchanged as the first argument of the callee in every branch, and never invoked
     * here.
     */
    public final Function0 content;

    public SwitchLambda(int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                // shouldExecute receives whether the two low flag bits differ from 2, and the
                // lowest bit; for flags 2 it gets false and 0, for flags 3 it gets true and 1.
                // With false the composer may skip the body when nothing forces it.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The start event carries this branch's key and flags and is closed by the
                        // traceEventEnd after the call below.
                        ComposerKt.traceEventStart(-1168843652, flags, -1, "com.zenith.app.ui.components.ZenithPinDialog.<anonymous> (ZenithPinDialog.kt:137)");
                    }
                    ComposableLambda lambda = DialogLambdas.cancelLabel;
                    // content becomes the first argument and DialogLambdas.cancelLabel the lambda
                    // passed beside the composer.
                    G1_2.f(content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the composer reports nothing to run, skipToGroupEnd moves past this
                    // group's content so the composition stays in step.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(761335696, flags, -1, "com.zenith.app.ui.screens.calendar.CalendarScreen.<anonymous> (CalendarScreen.kt:62)");
                    }
                    // Colors are packed longs as Compose uses them: the container color comes from
                    // AppColors.getTerracotta and the content color from r_2.c.
                    long containerColor = AppColors.INSTANCE.getTerracotta();
                    long contentColor = r_2.c;
                    E.d_2 shape = E.e.a;
                    // Elevation values as built by FloatingActionButtonDefaults.elevation
                    float tonalE = 4;
                    // mask is 0xe, so mask & 1 is 0 and tonalE keeps 4 instead of v_2.a; the other
                    // three values come straight from v_2 fields.
                    int mask = 0xe;
                    int defaultHits = mask & 1;
                    if (defaultHits != 0) {
                        tonalE = v_2.a;
                    }
                    float defaultLazy = v_2.d;
                    float shadowElevation = v_2.b;
                    float hoveredElevation = v_2.c;
                    if (ComposerKt.isTraceInProgress()) {
                        // This nested trace start, with a fixed flags value of 6, is closed by the
                        // traceEventEnd right after the c0 is built, inside the branch's outer
                        // trace.
                        ComposerKt.traceEventStart(-241106249, 6, -1, "androidx.compose.material3.FloatingActionButtonDefaults.elevation (FloatingActionButton.kt:1062)");
                    }
                    c0 elevation = new c0(tonalE, defaultLazy, shadowElevation, hoveredElevation);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    ComposableLambda lambda = ScreenLambdas.addIcon;
                    // content, the shape, both colors, the elevation and ScreenLambdas.addIcon go
                    // to k0_2.a, with null as the second argument.
                    k0_2.a(content, null, shape, containerColor, contentColor, elevation, lambda, composer, 12610560);
                    if (ComposerKt.isTraceInProgress()) {
                        // This end closes the outer trace started for this branch, not the nested
                        // one.
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Same steps as case 0 with its own trace key and ItemLambdas.deleteLabel as
                    // the lambda.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(216364625, flags, -1, "com.zenith.app.ui.screens.calendar.DeleteConfirmDialog.<anonymous> (DayDetailScreen.kt:713)");
                    }
                    ComposableLambda lambda = ItemLambdas.deleteLabel;
                    G1_2.f(content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Same steps again with ItemLambdas.cancelLabel; cases 2 and 3 differ only in
                    // key and lambda.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(554652175, flags, -1, "com.zenith.app.ui.screens.calendar.DeleteConfirmDialog.<anonymous> (DayDetailScreen.kt:718)");
                    }
                    ComposableLambda lambda = ItemLambdas.cancelLabel;
                    G1_2.f(content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Mirrors case 0 but passes ManagementComposables.lambda1.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(827137833, flags, -1, "com.zenith.app.ui.screens.management.RoomDialog.<anonymous> (DailyManagementScreen.kt:433)");
                    }
                    ComposableLambda lambda = ManagementComposables.lambda1;
                    G1_2.f(content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1568626259, flags, -1, "com.zenith.app.ui.screens.management.RoomDetailScreen.<anonymous>.<anonymous> (RoomDetailScreen.kt:80)");
                    }
                    ComposableLambda lambda = ManagementPreviews.lambda1;
                    // Unlike the other branches this calls G1_2.c, with one null fewer than the
                    // G1_2.f calls, ManagementPreviews.lambda1 and its own two numeric arguments.
                    G1_2.c(content, null, false, null, null, lambda, composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1976391424, flags, -1, "com.zenith.app.ui.screens.management.components.ChangePinDialog.<anonymous> (ChangePinDialog.kt:63)");
                    }
                    ComposableLambda lambda = SettingsComposables.cancelLabel;
                    G1_2.f(content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Any kind outside 0 to 6 lands here and gets FormComposables.cancelLabel
                    // through the same call as case 0.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1277888349, flags, -1, "com.zenith.app.ui.screens.management.components.PinPromptDialog.<anonymous> (PinPromptDialog.kt:50)");
                    }
                    ComposableLambda lambda = FormComposables.cancelLabel;
                    G1_2.f(content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
