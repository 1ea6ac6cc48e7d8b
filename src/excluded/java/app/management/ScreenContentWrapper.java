package app.management;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.data.model.Room;
import app.functions.Action;
import app.functions.TwoArgFunction;
import app.stdlib.UnitValue;
import app.ui.management.AnalyticsComponents;

/**
 * The restart callback that draws the room list card again with the captured room and flags.
 */
public final class ScreenContentWrapper implements TwoArgFunction {
    public final Room screenState;
    public final boolean enabled;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Action onAction;
    public final int changedFlags;

    public ScreenContentWrapper(Room screenState, boolean enabled, boolean showHeader, boolean showFooter, Action onAction, int i) {
        this.screenState = screenState;
        this.enabled = enabled;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onAction = onAction;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on, so the restarted call recomposes instead of skipping. The saved
        // flags replace the incoming int.
        AnalyticsComponents.roomListCard(this.screenState, this.enabled, this.showHeader, this.showFooter, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return UnitValue.INSTANCE;
    }
}
