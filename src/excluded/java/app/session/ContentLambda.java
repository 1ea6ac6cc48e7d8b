package app.session;

import lang.UnitValue;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import util.AppHelpersKt;

public final class ContentLambda implements Function2 {
    public final String eventName;
    public final boolean category;
    public final boolean action;
    public final int changedFlags;

    /**
     * The arguments fill fields out of order: eventCategory goes to eventName, eventAction to
     * category and parameters to action.
     */
    public ContentLambda(int changedFlags, String eventCategory, boolean eventAction, boolean parameters) {
        this.eventName = eventCategory;
        this.category = eventAction;
        this.action = parameters;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object value) {
        Composer composer = (Composer) p1;
        ((Integer) value).intValue();
        // The low bit is set before the flags are passed on, so NavIcon recomposes instead of
        // skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppHelpersKt.NavIcon(this.eventName, this.category, this.action, composer, updateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
