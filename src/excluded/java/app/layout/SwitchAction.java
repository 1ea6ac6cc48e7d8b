/*
 * Defers one of four composable calls behind a Function2 that takes a composer and an Integer.
 * Each constructor fixes kind and stores that call's arguments in the shared fields, and invoke
 * casts them back and makes the call. The constructor that set kind and the matching switch case
 * must agree on which field holds which argument, because a mismatch only shows up as a
 * ClassCastException when invoke runs.
 */
package app.layout;

import base.UnitValue;
import app.ui.calendar2.DayDetailScreenKt;
import flow.FlowHelper;
import flow.FlowState;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import app.compose.lazy.LazyItemProvider;
import modifier.Modifier2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchAction implements Function2 {
    // Selects which call invoke performs.
    public final int kind;
    public final Object target;
    public final Object argument;
    /**
     * Kinds 0 to 2 pass this on as a plain argument, but for kind 3 it carries the changed flags.
     */
    public final int number;
    public final Object content;
    /**
     * Kinds 0 to 2 use this as changed flags; for kind 3 it is passed through unchanged as the
     * final argument.
     */
    public final int flags;

    public SwitchAction(LazyItemProvider target, Object argument, int number, Object content, int flags) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
        this.number = number;
        this.content = content;
        this.flags = flags;
    }

    public SwitchAction(String target, int number, Function0 argument, Function0 content, int flags) {
        this.kind = 2;
        this.target = target;
        this.number = number;
        this.argument = argument;
        this.content = content;
        this.flags = flags;
    }

    public SwitchAction(Object argument, int number, ItemSpec target, Function2 content, int flags) {
        this.kind = 1;
        this.argument = argument;
        this.number = number;
        this.target = target;
        this.content = content;
        this.flags = flags;
    }

    public SwitchAction(Modifier2 target, FlowState argument, Function1 content, int number, int flags) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
        this.content = content;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 1 is ORed into the stored flags, and updateChangedFlags normalises the
                // result before the call.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NodeIndex.renderSlot((LazyItemProvider) this.target, this.argument, this.number, this.content, composer, changedFlags);
                break;
            case 1:
                ItemSpec itemSpec = (ItemSpec) this.target;
                Function2 function2 = (Function2) this.content;
                ((Integer) obj2).intValue();
                NodeIndex.renderContent(this.argument, this.number, itemSpec, function2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DayDetailScreenKt.CountRow((String) this.target, this.number, (Function0) this.argument, (Function0) this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            // Handles kind 3 and any other kind value; since the four constructors set only 0 to
            // 3, this case runs only for kind 3.
            default:
                Modifier2 modifier2 = (Modifier2) this.target;
                FlowState flowState = (FlowState) this.argument;
                Function1 function1 = (Function1) this.content;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                FlowHelper.layout(modifier2, flowState, function1, composer3, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
