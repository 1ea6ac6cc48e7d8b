/*
 * Builds the composable body of a lazy layout from a saveable-state holder, a composer and changed
 * flags. It remembers a prefetch state and a cache built over it, and wires prefetching when an
 * item provider is present. Prefetching needs a scheduler: the static default if one is set,
 * otherwise one cached as a tag on the hosting View. It also needs a disposable effect that
 * attaches a prefetch task to the item provider. Remembered objects are keyed by slot position, so
 * the order of rememberedValue and changed calls must stay fixed between recompositions.
 */
package app.layout;

import base.UnitValue;
import functions.Function1;
import functions.Function2;
import functions.TriFunction;
import lazy.StateProvider;
import modifier.Modifier2;
import platform.KeyHolder;
import spans.LayoutSpans;
import subcompose.LayoutModifier;
import subcompose.PrefetchCache;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import com.zenithapp.app.R;

public final class LazyLayoutContent implements TriFunction {
    public final PrefetchItem itemProvider;
    public final Modifier2 modifier;
    public final LazyLayoutState state;
    public final State visibleState;

    public LazyLayoutContent(PrefetchItem prefetchItem, Modifier2 modifier2, LazyLayoutState lazyLayoutState, State state) {
        this.itemProvider = prefetchItem;
        this.modifier = modifier2;
        this.state = lazyLayoutState;
        this.visibleState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SaveableStateHolder saveableStateHolder = (SaveableStateHolder) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-933153643, intValue, -1, "androidx.compose.foundation.lazy.layout.LazyLayout.<anonymous> (LazyLayout.kt:115)");
        }
        // The first composition finds the Empty marker and creates the prefetch state; later
        // compositions get the same instance back, so it survives recomposition.
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (objRememberedValue == companion.getEmpty()) {
            objRememberedValue = new LazyPrefetchState(saveableStateHolder, new StateProvider(this.visibleState, 1));
            composer.updateRememberedValue(objRememberedValue);
        }
        LazyPrefetchState lazyPrefetchState = (LazyPrefetchState) objRememberedValue;
        Object objRememberedValue2 = composer.rememberedValue();
        if (objRememberedValue2 == companion.getEmpty()) {
            // The cache wraps spans over the prefetch state from the slot above and is likewise
            // created once and then reused.
            objRememberedValue2 = new PrefetchCache(new LayoutSpans(lazyPrefetchState));
            composer.updateRememberedValue(objRememberedValue2);
        }
        PrefetchCache prefetchCache = (PrefetchCache) objRememberedValue2;
        PrefetchItem prefetchItem = this.itemProvider;
        if (prefetchItem != null) {
            // Replace groups with distinct keys keep the slot table consistent when this branch
            // and the empty else branch swap; every start here has a matching end.
            composer.startReplaceGroup(1743490539);
            composer.startReplaceGroup(887527095);
            StaticPrefetchScheduler defaultScheduler = PrefetchSchedulerHolder.defaultScheduler;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1141871251, 0, -1, "androidx.compose.foundation.lazy.layout.rememberDefaultPrefetchScheduler (PrefetchScheduler.android.kt:36)");
            }
            PrefetchScheduler prefetchScheduler = PrefetchSchedulerHolder.defaultScheduler;
            // A static default scheduler, when set, is used as is and the View lookup is skipped;
            // the empty group still marks which branch ran.
            if (prefetchScheduler != null) {
                composer.startReplaceGroup(1345554384);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1345603457);
                View view = (View) composer.consume(KeyHolder.localView);
                boolean zChanged = composer.changed(view);
                Object objRememberedValue3 = composer.rememberedValue();
                // The tag is read again when the hosting View changes. The first layout on a View
                // creates a ViewPrefetchScheduler and stores it under the tag, and later layouts
                // on that View find and share it.
                if (zChanged || objRememberedValue3 == companion.getEmpty()) {
                    Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                    PrefetchScheduler prefetchScheduler2 = tag instanceof PrefetchScheduler ? (PrefetchScheduler) tag : null;
                    if (prefetchScheduler2 == null) {
                        objRememberedValue3 = new ViewPrefetchScheduler(view);
                        view.setTag(R.id.compose_prefetch_scheduler, objRememberedValue3);
                    } else {
                        objRememberedValue3 = prefetchScheduler2;
                    }
                    composer.updateRememberedValue(objRememberedValue3);
                }
                prefetchScheduler = (PrefetchScheduler) objRememberedValue3;
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // The non-short-circuit | makes every changed call run and record its key; with ||, a
            // true result would skip the later comparisons and shift the slots they use.
            boolean zChanged2 = composer.changed(prefetchItem) | composer.changedInstance(lazyPrefetchState) | composer.changedInstance(prefetchCache) | composer.changedInstance(prefetchScheduler);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue4 == companion.getEmpty()) {
                objRememberedValue4 = new PrefetchDisposableEffect(prefetchItem, lazyPrefetchState, prefetchCache, prefetchScheduler);
                composer.updateRememberedValue(objRememberedValue4);
            }
            // The effect is disposed and run again whenever any of the four keys changes, and each
            // run attaches a fresh prefetch task to the item provider.
            EffectsKt.DisposableEffect(new Object[]{prefetchItem, lazyPrefetchState, prefetchCache, prefetchScheduler}, (Function1) objRememberedValue4, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1737291469);
            composer.endReplaceGroup();
        }
        int mode = DefaultsHolder.mode;
        Modifier2 modifier2 = this.modifier;
        // The prefetch modifier is appended only when an item provider exists; otherwise the
        // caller's modifier is used unchanged.
        if (prefetchItem != null) {
            Modifier2 combined = modifier2.then(new ModifierFactory(prefetchItem));
            if (combined != null) {
                modifier2 = combined;
            }
        }
        LazyLayoutState lazyLayoutState = this.state;
        // The measure lambda is rebuilt whenever either the prefetch state or the layout state
        // changes, so a new instance of either is picked up.
        boolean zChanged3 = composer.changed(lazyPrefetchState) | composer.changed(lazyLayoutState);
        Object objRememberedValue5 = composer.rememberedValue();
        if (zChanged3 || objRememberedValue5 == companion.getEmpty()) {
            objRememberedValue5 = new StateLambda(1, lazyPrefetchState, lazyLayoutState);
            composer.updateRememberedValue(objRememberedValue5);
        }
        LayoutModifier.layout(prefetchCache, modifier2, (Function2) objRememberedValue5, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return UnitValue.INSTANCE;
    }
}
