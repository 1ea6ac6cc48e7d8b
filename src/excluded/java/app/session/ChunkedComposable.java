package app.session;

import lang.UnitValue;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import util.AppHelpersKt;

/**
 * Draws one icon picked by tag: 0 is ProfileIcon, 1 is StatsIcon, and any other value is
 * SettingsIcon. Each icon receives offset.
 */
public final class ChunkedComposable implements Function2 {
    public final int tag;
    public final long offset;
    public final int length;

    /**
     * The first argument holds the changed flags and is stored in length.
     */
    public ChunkedComposable(int changedFlags, int tag, long offset) {
        this.tag = tag;
        this.offset = offset;
        this.length = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object value) {
        int tag = this.tag;
        Composer composer = (Composer) p1;
        ((Integer) value).intValue();
        switch (tag) {
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.length | 1);
                    AppHelpersKt.ProfileIcon(this.offset, composer, updateChangedFlags);
                    break;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.length | 1);
                    AppHelpersKt.StatsIcon(this.offset, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.length | 1);
                    AppHelpersKt.SettingsIcon(this.offset, composer, updateChangedFlags);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
