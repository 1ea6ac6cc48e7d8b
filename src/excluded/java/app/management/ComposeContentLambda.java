/*
 * Composable content lambda that re-runs one of two composables with the captured label, selected
 * flag and click action: mode 0 draws ManagementScreenKt.tabPill, and any other mode draws
 * AnalyticsUtils.RoleChip. The Integer argument is only null-checked or unboxed, and the flags
 * passed on come from changedFlags.
 */
package app.management;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import H4.G_2;

import app.ui.common.AnalyticsUtils;

public final class ComposeContentLambda implements X4.n_2 {
    public final int mode;
    public final String label;
    public final boolean selected;
    public final X4.a onClick;
    public final int changedFlags;

    public ComposeContentLambda(String str, boolean z, X4.a action, int i, int i2) {
        this.mode = i2;
        this.label = str;
        this.selected = z;
        this.onClick = action;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updatedFlags;
        int mode = this.mode;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (mode) {
            case 0:
                // Throws NullPointerException when the Integer is null; its value is otherwise
                // unused.
                num.getClass();
                // Sets bit 0 of the captured flags before updateChangedFlags, the same way in both
                // modes.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ManagementScreenKt.tabPill(this.label, this.selected, this.onClick, composer, updatedFlags);
                return G_2.a;
            default:
                num.intValue();
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AnalyticsUtils.RoleChip(this.label, this.selected, this.onClick, composer, updatedFlags);
                return G_2.a;
        }
    }
}
