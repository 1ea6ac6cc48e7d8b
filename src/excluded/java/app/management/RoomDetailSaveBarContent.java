/*
 * Draws a room screen's save bar as a Compose lambda: when both flags allow it, a full-width cream
 * box holds a shadowed terracotta button whose centred row shows a white 20-high item and the
 * label text; otherwise it emits an empty group. Nodes are opened by hand in the order outer box,
 * button box, row, each filled with measure policy, locals, key and modifier, then closed in
 * reverse. The click action is remembered once and captures roomNameState.
 */
package app.management;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;

import app.data.model.AppColors;
import app.functions.Action;
import app.functions.TwoArgFunction;
import app.stdlib.UnitValue;
import app.ui.divider.DividerHelper;
import app.ui.draw.DrawModifiers;
import app.ui.foundation.ClickableModifier;
import app.ui.generated.AppButton;
import app.ui.generated.AppText;
import app.ui.lambda.LazyItem;
import app.ui.layout.Arrangements;
import app.ui.layout.BoxMeasure;
import app.ui.layout.ColumnMeasurePolicy;
import app.ui.layout.FillModifier;
import app.ui.layout.PaddingModifiers;
import app.ui.layout.RowMeasurePolicy;
import app.ui.layout.SizeModifier;
import app.ui.measure.LayoutPolicy;
import app.ui.modifier.Alignments;
import app.ui.modifier.ComposedModifiers;
import app.ui.modifier.Modifier2;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.VerticalAlignment;
import app.ui.node.ComposeNodeFactory;
import app.ui.node.ComposeNodeHolder;
import app.ui.node.ComposeNodes;
import app.ui.node.ComposeReconciler;
import app.ui.node.ComposeSetter;
import app.ui.nodes.FieldAppender;
import app.ui.shape.CornerShapes;
import app.ui.theme.AppShape;
import app.ui.theme.AppShapes;
import app.ui.theme.ColorTokens;
import app.ui.typography.Typography;

import com.google.android.gms.internal.measurement.A2_2;
import com.google.android.gms.internal.measurement.C1_2;

public final class RoomDetailSaveBarContent implements TwoArgFunction {
    public final boolean canEdit;
    public final boolean canSave;
    public final MutableState roomNameState;

    public RoomDetailSaveBarContent(boolean z, boolean z2, MutableState mutableState) {
        this.canEdit = z;
        this.canSave = z2;
        this.roomNameState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Low two bits of the changed flags equal to 2 let the composer skip the body: flags 2
        // give 2 & 3 = 2 and may skip, while flags 1 give 1 and the body runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key and source string are only used while a trace is running.
                ComposerKt.traceEventStart(-806061626, intValue, -1, "com.zenith.app.ui.screens.management.RoomDetailScreen.<anonymous> (RoomDetailScreen.kt:108)");
            }
            // Each branch opens a replace group with its own key, so toggling either flag swaps
            // the group as a whole instead of matching old slots against new content.
            if (this.canEdit && this.canSave) {
                composer.startReplaceGroup(-219663939);
                FillModifier fillMaxWidth = SizeModifier.fillMaxWidth;
                AppColors appColors = AppColors.INSTANCE;
                long barColor = appColors.getCream();
                AppShape shape = AppShapes.roundedShape;
                Modifier2 modifierBackground = ClickableModifier.background(fillMaxWidth, barColor, shape);
                float f = 16;
                // The outer box: full width, cream background in the shared rounded shape, then
                // padding of 24 and 16.
                Modifier2 modifierPadded = PaddingModifiers.padded(modifierBackground, 24, f);
                LayoutPolicy measurePolicy = BoxMeasure.measure(Alignments.TopStart, false);
                // The composite key hash is a long; Long.hashCode folds it into the int the node
                // key takes.
                int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier2 modifierMaterialize = ComposedModifiers.materialize(composer, modifierPadded);
                ComposeNodeHolder.instance.getClass();
                ComposeNodeFactory composeNodeFactory = ComposeNodes.CONSTRUCTOR;
                // Node creation needs an applier; invalidApplier is reached only when there is
                // none.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                // Measure policy, composition locals, key, reconcile step and the materialized
                // modifier are written into the node in this order, and the init step sets the key
                // only when the node is first created.
                Composer composerConstructed = Updater.constructor_impl(composer);
                ComposeSetter setPolicy = ComposeNodes.SET_POLICY;
                Updater.set_impl_2(composerConstructed, measurePolicy, setPolicy);
                ComposeSetter setLocals = ComposeNodes.SET_LOCALS;
                Updater.set_impl_2(composerConstructed, currentCompositionLocalMap, setLocals);
                ComposeSetter initKey = ComposeNodes.INIT_KEY;
                Updater.init_impl_2(composerConstructed, Integer.valueOf(currentCompositeKeyHash), initKey);
                ComposeReconciler reconcile = ComposeNodes.RECONCILE;
                Updater.reconcile_impl(composerConstructed, reconcile);
                ComposeSetter setModifier = ComposeNodes.SET_MODIFIER;
                Updater.set_impl_2(composerConstructed, modifierMaterialize, setModifier);
                float f2 = 8;
                // The button: a shadow of 8 and a clip, both with rounded corners built from 16,
                // then the terracotta fill.
                Modifier2 modifierButton = ClickableModifier.background(DrawModifiers.clip(DrawModifiers.shadow(fillMaxWidth, f2, CornerShapes.rounded(f)), CornerShapes.rounded(f)), appColors.getTerracotta(), shape);
                Object rememberedValue = composer.rememberedValue();
                // The empty marker means nothing is stored in this slot yet, so the click action
                // is built once and later compositions reuse the same object holding this
                // roomNameState.
                if (rememberedValue == Composer.Companion_2.getEmpty()) {
                    rememberedValue = new LazyItem(26, this.roomNameState);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The remembered action becomes the click handler; padding added after clickable
                // sits inside the clickable area.
                Modifier2 modifierClickable = PaddingModifiers.paddedWithDefaults(ClickableModifier.clickable(modifierButton, false, null, (Action) rememberedValue, 15), 0.0f, f, 1);
                // The button box centres its content.
                LayoutPolicy measurePolicy2 = BoxMeasure.measure(Alignments.Center, false);
                int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier2 modifierMaterialize2 = ComposedModifiers.materialize(composer, modifierClickable);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                // These helpers receive the same setters as the outer node, so the button box gets
                // policy, locals, key and reconcile as the outer box did.
                Composer composerConstructed2 = FieldAppender.constructNode(composer, measurePolicy2, setPolicy, currentCompositionLocalMap2, setLocals);
                FieldAppender.initialize(currentCompositeKeyHash2, composerConstructed2, initKey, composerConstructed2, reconcile);
                Updater.set_impl_2(composerConstructed2, modifierMaterialize2, setModifier);
                VerticalAlignment centerVertical = Alignments.CenterVertical;
                // A row spacing its children 8 apart and centring them vertically.
                ColumnMeasurePolicy rowMeasurePolicy = RowMeasurePolicy.measure(Arrangements.spacedBy(f2), centerVertical, composer, 54);
                int currentCompositeKeyHash3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                // The row carries no modifier of its own.
                Modifier2 modifierMaterialize3 = ComposedModifiers.materialize(composer, modifierCompanion);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                Composer composerConstructed3 = A2_2.e(composer, rowMeasurePolicy, setPolicy, currentCompositionLocalMap3, setLocals);
                FieldAppender.initialize(currentCompositeKeyHash3, composerConstructed3, initKey, composerConstructed3, reconcile);
                Updater.set_impl_2(composerConstructed3, modifierMaterialize3, setModifier);
                DividerHelper dividerHelper = C1_2.F();
                long j = ColorTokens.white;
                // White content 20 high comes first in the row, before the label.
                AppButton.render(dividerHelper, null, SizeModifier.height(modifierCompanion, 20), j, composer, 3504, 0);
                // Label in white with labelLarge style, with 16 passed through C1_2.L.
                AppText.render("Salva modifiche", null, j, C1_2.L(16), Typography.labelLarge, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                // Three endNode calls close the row, the button box and the outer box, matching
                // the three startReusableNode calls; dropping one leaves the composer unbalanced.
                composer.endNode();
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-218311812);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping still has to move the composer past this group's slots.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
