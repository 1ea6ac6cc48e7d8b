/*
 * Wraps a composable call as a two-argument function. invoke takes the Composer as its first
 * argument and draws NavIcon with the key, selection and action values captured at construction.
 */
package app.session;

import lang.UnitValue;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import util.AppHelpersKt;

public final class ContentLambda implements Function2 {
    public final String tabIconKey;
    public final boolean tabSelected;
    public final boolean action;
    /**
     * Flags from the enclosing call, kept so that each later invocation hands NavIcon the same
     * changed state.
     */
    public final int changedFlags;

    public ContentLambda(int changedFlags, String tabIconKey, boolean tabSelected, boolean action) {
        this.tabIconKey = tabIconKey;
        this.tabSelected = tabSelected;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object value) {
        Composer composer = (Composer) p1;
        ((Integer) value).intValue();
        // The low bit is set before the flags are passed on, so NavIcon recomposes instead of
        // skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppHelpersKt.NavIcon(this.tabIconKey, this.tabSelected, this.action, composer, updateChangedFlags);
        // Unit result, since the function type needs a return value.
        return UnitValue.INSTANCE;
    }
}
