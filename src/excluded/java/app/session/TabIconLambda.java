/*
 * Draws one of three icons in the stored color, chosen by tag, as a two-argument function whose
 * first argument is the Composer. Each branch passes the same flags, with the lowest bit set,
 * through updateChangedFlags to its icon call, and every call returns the Unit value.
 */
package app.session;

import lang.UnitValue;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import util.AppHelpersKt;

/**
 * Draws one icon picked by tag: 0 is ProfileIcon, 1 is StatsIcon, and any other value is
 * SettingsIcon. Each icon receives color.
 */
public final class TabIconLambda implements Function2 {
    public final int tag;
    public final long color;
    /**
     * The caller's change flags, which invoke never passes on raw.
     */
    public final int changedFlags;

    /**
     * The parameter order differs from the field order: changedFlags comes first, then tag, then
     * color.
     */
    public TabIconLambda(int changedFlags, int tag, long color) {
        this.tag = tag;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object value) {
        int tag = this.tag;
        // A p1 that is not a Composer, or a value that is not an Integer, throws
        // ClassCastException.
        Composer composer = (Composer) p1;
        ((Integer) value).intValue();
        switch (tag) {
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    AppHelpersKt.ProfileIcon(this.color, composer, updateChangedFlags);
                    break;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    AppHelpersKt.StatsIcon(this.color, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    AppHelpersKt.SettingsIcon(this.color, composer, updateChangedFlags);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
