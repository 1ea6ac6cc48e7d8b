/*
 * Re-runs one of three click-driven composables with the callback and change flags captured when
 * the updater was built. invoke casts its first argument to a Composer, and the kind chosen at
 * construction picks BackBtn, AddRoomButton or DashboardCard.
 */
package app.ui.calendar2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.management.AnalyticsComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentUpdater implements Function2 {
    public final Function0 onClick;
    /**
     * Change flags of the original call; invoke sets bit 0 before updateChangedFlags, so a
     * captured 6 is passed on as 7 and a captured 7 stays 7.
     */
    public final int changedFlags;
    public final int kind;

    /**
     * The changed flags are passed on with bit 0 forced.
     */
    public ActionContentUpdater(Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer=(Composer)object;
        ((Number)object2).intValue();
        // kind selects which clickable composable is restarted
        switch (this.kind) {
            // Written first, but it matches only kinds other than 0 and 1; for example, kind 2
            // reaches DashboardCard.
            default: {
                AnalyticsComponents.DashboardCard(this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 1: {
                AnalyticsComponents.AddRoomButton(this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 0: {
                DayDetailScreenKt.BackBtn(this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
