/*
 * Defers one of eleven composable calls behind a Function2 that takes a composer and an Integer,
 * with kind choosing the call in invoke. Four constructors fix kind to 2, 5, 8 or 9 and place the
 * arguments by type. Every other kind comes only through the general constructor, whose caller
 * must put each argument in the field that case reads. Most cases discard the Integer and pass the
 * stored flags, ORed with bit 1 and normalised by updateChangedFlags. Kind 6 instead returns its
 * call's result and passes the incoming Integer through.
 */
package app.layout;

import base.UnitValue;
import app.ui.calendar2.DayDetailScreenKt;
import cards.InfoCardKt;
import dialogs.DialogLayoutKt;
import drawing.DrawStyle;
import functions.ContentFunction;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.TriFunction;
import app.ui.management.AnalyticsComponents;
import app.data.model.Appointment;
import modifier.Modifier2;
import app.ui.generated.DialogHost;
import widgets.FormHost;
import widgets.PanelKt;
import widgets.PanelSpec;
import widgets.PanelState;
import widgets.PanelStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.u_2;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.E1_2;

import java.util.ArrayList;
import java.util.List;

public final class SwitchComposable implements Function2 {
    // Selects which call invoke performs.
    public final int kind;
    /**
     * Field roles differ per kind: for kind 8, for instance, target holds a Function0 while
     * argument and extra hold the two Strings.
     */
    public final Object target;
    public final Object extra;
    public final Object argument;
    public final Object content;
    public final int flags;

    public SwitchComposable(Appointment argument, List extra, List content, Function0 target, int flags) {
        this.kind = 9;
        this.argument = argument;
        this.extra = extra;
        this.content = content;
        this.target = target;
        this.flags = flags;
    }

    public SwitchComposable(Modifier2 argument, ProvidableCompositionLocal target, ContentFunction extra, Function2 content, int flags) {
        this.kind = 2;
        this.argument = argument;
        this.target = target;
        this.extra = extra;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Kind is taken as given here, so any value no case matches falls through to the InfoCard call
     * in default.
     */
    public SwitchComposable(Object target, Object argument, Object extra, Object content, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.content = content;
        this.flags = flags;
    }

    public SwitchComposable(String argument, String extra, Function0 target, Function0 content, int flags) {
        this.kind = 8;
        this.argument = argument;
        this.extra = extra;
        this.target = target;
        this.content = content;
        this.flags = flags;
    }

    public SwitchComposable(DialogHost target, MutableState extra, Modifier2 argument, Function2 content, int flags) {
        this.kind = 5;
        this.target = target;
        this.extra = extra;
        this.argument = argument;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind other than 2, 5, 8 and 9 can be reached only through the general constructor.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                NodeIndex.renderLayout((Function0) this.target, (Modifier2) this.argument, (PrefetchItem) this.extra, (LazyLayoutState) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                ((Integer) obj2).getClass();
                C1_2.c((Boolean) this.target, this.argument, (u_2) this.extra, (Function1) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                ((Integer) obj2).intValue();
                E1_2.b((Modifier2) this.argument, (ProvidableCompositionLocal) this.target, (ContentFunction) this.extra, (Function2) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 3:
                ((Integer) obj2).getClass();
                FormHost.Form((Function0) this.target, (Modifier2) this.argument, (DrawStyle) this.extra, (Function2) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 4:
                ((Integer) obj2).getClass();
                PanelKt.Panel((PanelState) this.target, (PanelSpec) this.argument, (PanelStyle) this.extra, (Function2) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 5:
                ((Integer) obj2).getClass();
                DialogLayoutKt.DialogLayout((DialogHost) this.target, (MutableState) this.extra, (Modifier2) this.argument, (Function2) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 6:
                // Unlike the other cases, this one returns its call's result directly and passes
                // the incoming Integer rather than updated flags; flags is handed over as a plain
                // int argument.
                return ComposableLambdaImpl.k((ComposableLambdaImpl) this.target, this.argument, this.extra, this.content, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                ((Integer) obj2).getClass();
                AnalyticsComponents.timeSlotGroup((String) this.target, (ArrayList) this.argument, (String) this.extra, (Function1) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 8:
                ((Integer) obj2).intValue();
                // Field order matters here: the Strings come from argument and extra and the
                // callbacks from target and content, matching the kind 8 constructor.
                DayDetailScreenKt.LabelRow((String) this.argument, (String) this.extra, (Function0) this.target, (Function0) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 9:
                ((Integer) obj2).intValue();
                // The fields are read exactly as the kind 9 constructor fills them: the
                // appointment in argument, the two lists in extra and content, and the callback in
                // target.
                DayDetailScreenKt.AppointmentSection((Appointment) this.argument, (List) this.extra, (List) this.content, (Function0) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            // Handles kind 10 and any other unmatched value.
            default:
                ((Integer) obj2).intValue();
                InfoCardKt.InfoCard((String) this.target, (String) this.argument, (String) this.extra, (TriFunction) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
