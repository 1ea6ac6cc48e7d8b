/*
 * Defers one of twenty composable calls behind a Function2 that takes a composer and an Integer,
 * with kind picking the call. Kind 0 acts as skippable item content: it uses the incoming flags to
 * decide whether to call renderItem with value and argument or skip its group. Kinds 6 to 11
 * return their helper's result, passing value and the incoming Integer straight through. Every
 * other kind drops the Integer and passes value, ORed with bit 1 and normalised by
 * updateChangedFlags, as the changed flags.
 */
package app.layout;

import app.ui.common.AnalyticsUtils;
import base.UnitValue;
import callbacks.CallbackRegistry;
import app.ui.calendar2.DailyCalendarScreenKt;
import flow.FlowRenderer;
import flow.FlowState;
import functions.ContentFunction;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.TriFunction;
import handles.Closeable;
import handles.CloseableKey;
import app.compose.lazy.LazyItemProvider;
import app.ui.management.AnalyticsComponents;
import app.data.model.DailyBooking;
import modifier.Modifier2;
import renderers.DrawableLambda;
import renderers.LambdaCaller;
import app.management.RoomDetailScreenKt;
import saver.SaverScope;
import app.core.ScopeHolder;
import sections.DetailSectionKt;
import app.ui.generated.AppText;
import widgets.CallbackHost;
import widgets.ListHost;
import widgets.TabHost;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;

public final class SwitchLambda implements Function2 {
    // Selects which call invoke performs.
    public final int kind;
    public final Object target;
    /**
     * Passed to renderItem for kind 0, passed through as a plain int for kinds 6 to 11, and used
     * as changed flags for the rest.
     */
    public final int value;
    public final Object argument;

    /**
     * Both constructors set the same fields and differ only in parameter order; kind is taken as
     * given, so values above 18 or below 0 reach the default case.
     */
    public SwitchLambda(Object target, int value, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Kind 0 reads the Integer as real flags, unlike the cases that discard it.
                int intValue = (Integer) obj2;
                // The low two bits decide skipping: (intValue & 3) != 2 is false only when they
                // equal 2. A value of 2 reports the parameters as unchanged, so a skipping
                // composer may skip, while 0, 1 or 3 report them as changed; bit 0 is passed as
                // the flags argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(980966366, intValue, -1, "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:126)");
                    }
                    ((LazyItemProvider) this.target).renderItem(this.value, this.argument, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously composed item in place instead of rendering
                    // it again.
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                ((Integer) obj2).intValue();
                LambdaCaller.render((Closeable) this.target, (CloseableKey) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                break;
            case 2:
                ((Integer) obj2).intValue();
                ((DrawableLambda) this.target).render((Drawable) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                break;
            case 3:
                ((Integer) obj2).intValue();
                ((CallbackHost) this.target).render((CallbackRegistry) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                break;
            case 4:
                ((Integer) obj2).intValue();
                ((ListHost) this.target).render((TabHost) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                break;
            case 5:
                ((Integer) obj2).intValue();
                AppText.render((SaverScope) this.target, (Function2) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                break;
            case 6:
                // These helpers take value and the raw incoming Integer, and their result is
                // returned as is instead of the shared Unit.
                return CompositionLocalKt.a((ProvidedValue) this.target, (Function2) this.argument, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return CompositionLocalKt.c((ProvidedValue[]) this.target, (Function2) this.argument, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return CompositionLocalKt.b((CompositionLocalContext) this.target, (Function2) this.argument, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ComposableLambdaImpl.q((ComposableLambdaImpl) this.target, this.argument, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                // Field roles are swapped here: target holds the Object array and argument holds
                // the lambda instance.
                return ComposableLambdaNImpl.a((Object[]) this.target, this.value, (ComposableLambdaNImpl) this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return LocalRetainedValuesStoreKt.a((RetainedValuesStore) this.target, (Function2) this.argument, this.value, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                ((Integer) obj2).intValue();
                AnalyticsUtils.AnalyticsSection((String) this.target, (TriFunction) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                break;
            case 13:
                ((Integer) obj2).intValue();
                AnalyticsUtils.DailyStatItem((String) this.target, (String) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                break;
            case 14:
                ((Integer) obj2).intValue();
                DailyCalendarScreenKt.BookingItem((DailyBooking) this.target, (Function0) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                break;
            case 15:
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                ((ScopeHolder) this.target).render(this.argument, (Composer) obj, changedFlags);
                break;
            case 16:
                ((Integer) obj2).getClass();
                AnalyticsComponents.roomDialog((Function0) this.target, (ContentFunction) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                break;
            case 17:
                ((Integer) obj2).intValue();
                RoomDetailScreenKt.RoomDetailScreen((Function2) this.target, (Function0) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                break;
            case 18:
                ((Integer) obj2).intValue();
                DetailSectionKt.DetailSection((Modifier2) this.target, (Function1) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                break;
            // Handles kind 19 and any other unmatched value by calling render on a FlowRenderer.
            default:
                ((Integer) obj2).intValue();
                ((FlowRenderer) this.target).render((FlowState) this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                break;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Sets the same fields as the first constructor, but takes argument before value.
     */
    public SwitchLambda(Object target, Object argument, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }
}
