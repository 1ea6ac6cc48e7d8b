/*
 * Adapts three composable calls to the two-argument Function2 shape that Compose invokes with a
 * Composer and an Integer of changed flags. Each constructor stores the same four values in a
 * different parameter order, and that order alone fixes kind: 0, 1 or 2. invoke switches on kind
 * to call ContentComposables.TitledContent, v_2.k or ComposeUtils.ChangePinDialog, always passing
 * the stored flags adjusted for the call, and returns Unit.
 */
package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import I4.v_2;

import X4.k_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.content.ContentComposables;

import app.switchmap.ComposeUtils;

public final class ComposeWrapper implements Function2 {
    public final String tag;
    public final Function0 content;
    public final k_2 options;
    public final int flags;
    /**
     * Only the constructors set this, to 0, 1 or 2; any value other than 0 or 1 reaches the
     * ChangePinDialog branch.
     */
    public final int kind;

    /**
     * Tag first and content second selects kind 0, the TitledContent branch.
     */
    public ComposeWrapper(String tag, Function0 content, k_2 options, int flags) {
        this.kind = 0;
        this.tag = tag;
        this.content = content;
        this.options = options;
        this.flags = flags;
    }public ComposeWrapper(Function0 content, k_2 options, String tag, int flags) {
        // Content first selects kind 1, which dispatches to v_2.k.
        this.kind = 1;
        this.content = content;
        this.options = options;
        this.tag = tag;
        this.flags = flags;
    }public ComposeWrapper(String tag, k_2 options, Function0 content, int flags) {
        // Options before content selects kind 2, the ChangePinDialog branch.
        this.kind = 2;
        this.tag = tag;
        this.options = options;
        this.content = content;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changedInteger = (Integer) changedArg;
        switch (kind) {
            case 0: {
                changedInteger.intValue();
                String tagValue = this.tag;
                Function0 action = this.content;
                k_2 optionsLambda = this.options;
                int flags = this.flags;
                // ORing 1 sets the lowest bit of the stored flags before updateChangedFlags
                // adjusts them; stored flags 0 become 1, and 6 become 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Arguments go in the callee's order, changed flags first and tag last, not in
                // field order.
                ContentComposables.TitledContent(changed, action, optionsLambda, composer, tagValue);
                break;
            }
            case 1: {
                changedInteger.intValue();
                Function0 action = this.content;
                k_2 optionsLambda = this.options;
                String tagValue = this.tag;
                int flags = this.flags;
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Same argument order as the TitledContent call, so the three branches differ only
                // in the callee.
                v_2.k(changed, action, optionsLambda, composer, tagValue);
                break;
            }
            default: {
                changedInteger.intValue();
                String tagValue = this.tag;
                k_2 optionsLambda = this.options;
                Function0 action = this.content;
                int flags = this.flags;
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposeUtils.ChangePinDialog(changed, action, optionsLambda, composer, tagValue);
                break;
            }
        }
        return Unit.INSTANCE;
    }



}
