/*
 * Calls one parameterless composable screen, picked by tag, using the Composer passed as the first
 * argument. Before each call the stored changed flags are ORed with 1 and passed through
 * RecomposeScopeImplKt.updateChangedFlags, so every screen gets them in the same form. Tags 2 and
 * 3 both draw Placeholder, and any tag outside 0 to 8, negative ones included, draws
 * SettingsScreen.
 */
package app.session;

import lang.UnitValue;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import splash.SplashScreenKt;

import placeholders.PlaceholdersKt;

import overlay.OverlayKt;

import math.MathUtil;

import app.ui.management.AnalyticsComponents;

import app.management.ManagementScreenKt;

import settings.SettingsKt;

import util.AppHelpersKt;

public final class ComposeDispatcher implements Function2 {
    public final int tag;
    public final int changedFlags;

    /**
     * The arguments come in the order changed flags, then tag, which is the reverse of the field
     * order.
     */
    public ComposeDispatcher(int changedFlags, int tag) {
        this.tag = tag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        int tag = this.tag;
        Composer composer = (Composer) value;
        ((Integer) value1).intValue();
        switch (tag) {
            case 0:
                // OR-ing with 1 forces the lowest bit on: 0 becomes 1 and 6 becomes 7 before
                // updateChangedFlags sees them. Every branch below uses the same expression.
                AppHelpersKt.MainApp(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                SplashScreenKt.SplashScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                PlaceholdersKt.Placeholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 3:
                PlaceholdersKt.Placeholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 4:
                PlaceholdersKt.EmptyPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 5:
                OverlayKt.Overlay(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 6:
                MathUtil.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 7:
                AnalyticsComponents.emptyRoomsState(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 8:
                ManagementScreenKt.managementScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                SettingsKt.SettingsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        // Every tag ends here and returns the shared UnitValue instance.
        return UnitValue.INSTANCE;
    }
}
