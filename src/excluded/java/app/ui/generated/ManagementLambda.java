/*
 * Bundles several callbacks behind one invoke, chosen by kind, all sharing one MutableState. Kind
 * 0 is a placement callback: it receives anchor and menu bounds, finds where the menu overlaps the
 * anchor as a fraction of the menu's size, and writes that point into the state. The other kinds
 * are composable bodies taking a composer and change flags. Kind 4 emits a box with a PIN prompt
 * and a text field bound to the state. Every other kind shows a ConfirmDialog whose action is
 * built once per slot around the state.
 */
package app.ui.generated;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;

import functions.Action;
import functions.Function0;
import functions.Function1;
import core.UnitValue;
import geometry.Bounds;
import graphics.ColorKt;
import graphics.Offset;
import management.ManagementComposables;
import app.management.InputFilterHandler;
import app.management.ClearStateAction;
import app.management.ManagementPreviews;
import lambdas.LazyItem;
import app.ui.components.ListComposables;
import app.ui.components.DialogComposables;
import app.switchmap.ComposeUtils;
import app.data.model.AppColors;
import layout.MeasurePolicy;
import layout.BoxKt;
import layout.Alignment;
import layout.SizeModifier;
import layout.SpacerKt;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.AlignmentDefaults;
import ui.BoxModifiers;
import node.NodeFactory;
import node.NodeSetters;

public final class ManagementLambda implements Function0 {
   /**
    * Values 0 to 4 have their own cases; 5 and every other value take the default branch.
    */
   public final int kind;
   /**
    * Kind 0 overwrites it with an Offset. The other kinds hand it to the action or filter they
    * build. Kind 4 also reads it as the current PIN, so there it must hold a String.
    */
   public final MutableState state;

   public ManagementLambda(int kind, MutableState state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      switch (this.kind) {
         case 0: {
            Bounds anchorBounds = (Bounds)p0;
            Bounds menuBounds = (Bounds)p1;
            float menuSpacing = DropdownMenus.MenuSpacing;
            int menuLeft = menuBounds.left;
            int menuBottom = menuBounds.bottom;
            int menuRight = menuBounds.right;
            int menuTop = menuBounds.top;
            int anchorRight = anchorBounds.right;
            int anchorTop = anchorBounds.top;
            int anchorBottom = anchorBounds.bottom;
            int anchorLeft = anchorBounds.left;
            // Pivot of the menu, as a fraction of its own size, centred on the overlap with the anchor
            float pivotY = 1.0F;
            float pivotX;
            // Horizontal pivot. A menu wholly right of the anchor (menuLeft >= anchorRight) pivots
            // on its left edge, 0. One wholly left of it (menuRight <= anchorLeft) pivots on its
            // right edge, 1. Otherwise it pivots on the middle of the overlap.
            if (menuLeft < anchorRight) {
               if (menuRight <= anchorLeft) {
                  pivotX = 1.0F;
               } else if (menuBounds.getWidth() != 0) {
                  int max = Math.max(anchorLeft, menuLeft);
                  // Midpoint of the horizontal overlap, measured from the menu's left edge and
                  // divided by its width; the sum is halved in integer arithmetic first. Example:
                  // menu 100..300 and anchor 150..250 give max 150 and min 250. Then (250 + 150) /
                  // 2 = 200, 200 - 100 = 100, and 100 / 200 = 0.5.
                  pivotX = (float)((Math.min(anchorBounds.right, menuRight) + max) / 2 - menuLeft) / menuBounds.getWidth();
               } else {
                  // Reached when the menu overlaps the anchor horizontally but has zero width,
                  // which would otherwise divide by zero.
                  pivotX = 0.0F;
               }
            } else {
               pivotX = 0.0F;
            }

            // Vertical pivot, same rule. A menu wholly below the anchor (menuTop >= anchorBottom)
            // gets 0. One wholly above it (menuBottom <= anchorTop) keeps the initial 1.0. An
            // overlapping one gets the overlap's midpoint, or 0 when its height is zero.
            if (menuTop < anchorBottom) {
               if (menuBottom > anchorTop) {
                  if (menuBounds.getHeight() != 0) {
                     int max = Math.max(anchorTop, menuTop);
                     // Example: menu top 40, bottom 140 (height 100), and anchor top 0, bottom 60.
                     // That gives max 40 and min 60, then (60 + 40) / 2 = 50, 50 - 40 = 10, and 10
                     // / 100 = 0.1.
                     pivotY = (float)((Math.min(anchorBottom, menuBottom) + max) / 2 - menuTop) / menuBounds.getHeight();
                  } else {
                     pivotY = 0.0F;
                  }
               }
            } else {
               pivotY = 0.0F;
            }

            // Both fractions are packed into one long and stored as an Offset, so each call
            // replaces the state with the latest pivot.
            long origin = ColorKt.pack(pivotX, pivotY);
            this.state.setValue(new Offset(origin));
            return UnitValue.INSTANCE;
         }
         case 1: {
            Composer $composer = (Composer)p0;
            // Every composable kind uses this skip rule: the body runs unless the low two bits of
            // p1 equal 2, so p1 = 2 skips and p1 = 3 runs.
            if ($composer.shouldExecute((((Number)p1).intValue() & 3) != 2, ((Number)p1).intValue() & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1378131556, ((Number)p1).intValue(), -1, "com.zenith.app.ui.screens.management.ServicesTab.<anonymous>.<anonymous> (ManagementScreen.kt:350)");
               }

               MutableState state = this.state;
               Object remembered = $composer.rememberedValue();
               // The Empty sentinel comes back only while this slot holds nothing yet. The
               // LazyItem is therefore built once, and later recompositions pass the same
               // instance.
               if (remembered == Composer.Companion_2.getEmpty()) {
                  remembered = new LazyItem(19, state);
                  $composer.updateRememberedValue(remembered);
               }

               // The remembered object becomes the dialog's Action, with
               // ManagementComposables.servicesTabLambda as content. The other arguments are null
               // or false, and the trailing ints are passed as given.
               ConfirmDialog.show((Action)remembered, null, false, null, null, null, ManagementComposables.servicesTabLambda, $composer, 805306374, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         case 2: {
            Composer $composer = (Composer)p0;
            if ($composer.shouldExecute((((Number)p1).intValue() & 3) != 2, ((Number)p1).intValue() & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1757547188, ((Number)p1).intValue(), -1, "com.zenith.app.ui.screens.management.ManagementScreen.<anonymous> (ManagementScreen.kt:235)");
               }

               MutableState state = this.state;
               // Differs from kind 1 only in the LazyItem number and the content lambda.
               Object remembered = $composer.rememberedValue();
               if (remembered == Composer.Companion_2.getEmpty()) {
                  remembered = new LazyItem(17, state);
                  $composer.updateRememberedValue(remembered);
               }

               ConfirmDialog.show((Action)remembered, null, false, null, null, null, ManagementComposables.managementScreenLambda, $composer, 805306374, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         case 3: {
            Composer $composer = (Composer)p0;
            if ($composer.shouldExecute((((Number)p1).intValue() & 3) != 2, ((Number)p1).intValue() & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1703588461, ((Number)p1).intValue(), -1, "com.zenith.app.ui.screens.management.PricingsContent.<anonymous>.<anonymous> (RoomDetailScreen.kt:764)");
               }

               MutableState state = this.state;
               Object remembered = $composer.rememberedValue();
               if (remembered == Composer.Companion_2.getEmpty()) {
                  // Same pattern with LazyItem 24 and ManagementPreviews.pricingsLambda as
                  // content.
                  remembered = new LazyItem(24, state);
                  $composer.updateRememberedValue(remembered);
               }

               ConfirmDialog.show((Action)remembered, null, false, null, null, null, ManagementPreviews.pricingsLambda, $composer, 805306374, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         case 4: {
            Composer $composer = (Composer)p0;
            if ($composer.shouldExecute((((Number)p1).intValue() & 3) != 2, ((Number)p1).intValue() & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(333807453, ((Number)p1).intValue(), -1, "com.zenith.app.ui.screens.management.components.ChangePinDialog.<anonymous> (ChangePinDialog.kt:38)");
               }

               MutableState newPin = this.state;
               // The measure policy, key hash and composition locals are gathered before the node
               // starts, because the Updater calls below write them onto it.
               MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.top, AlignmentDefaults.start, $composer, 0);
               // Long.hashCode folds the 64-bit key hash into the int that SetCompositeKeyHash
               // receives.
               int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
               CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
               ModifierCompanion companion = ModifierCompanion.Default;
               Modifier boxModifier = BoxModifiers.boxModifier($composer, companion);
               NodeFactory factory = NodeSetters.Constructor;
               // Emitting a node needs an applier; without one, invalidApplier is called before
               // any node work.
               if ($composer.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }

               // Opens the box node; everything composed up to the matching endNode becomes its
               // content. On first composition a node is created from the factory, and later
               // passes reuse it.
               $composer.startReusableNode();
               if ($composer.getInserting()) {
                  $composer.createNode(factory);
               } else {
                  $composer.useNode();
               }

               Composer nodeComposer = Updater.constructor_impl($composer);
               Updater.set_impl_2(nodeComposer, rememberBoxMeasurePolicy, NodeSetters.SetMeasurePolicy);
               Updater.set_impl_2(nodeComposer, localMap, NodeSetters.SetLocalMap);
               Updater.init_impl_2(nodeComposer, compositeKeyHash, NodeSetters.SetCompositeKeyHash);
               Updater.reconcile_impl(nodeComposer, NodeSetters.Reconcile);
               Updater.set_impl_2(nodeComposer, boxModifier, NodeSetters.SetModifier);
               // The prompt text comes first, then a spacer 12 high, then the input, which fixes
               // their order inside the box.
               AppTextKt.AppText("Inserisci il nuovo PIN del dipendente (4-8 cifre).", null, AppColors.INSTANCE.getMocha(), com.google.android.gms.internal.measurement.C1_2.L(13), null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 24966, 0, 262122);
               SpacerKt.Spacer(SizeModifier.height(companion, 12), $composer, 6);
               // Read on each pass so the field shows the state's current value; the cast needs a
               // String here.
               String newPinValue = (String)newPin.getValue();
               Object remembered = $composer.rememberedValue();
               if (remembered == Composer.Companion_2.getEmpty()) {
                  // Remembered like the dialog actions, so TextInput receives the same handler
                  // wrapping newPin on every recomposition.
                  remembered = new InputFilterHandler(4, newPin);
                  $composer.updateRememberedValue(remembered);
               }

               ComposeUtils.TextInput(newPinValue, (Function1)remembered, "Nuovo PIN", SizeModifier.FillMaxWidth, false, $composer, 3504);
               // Closes the node opened by startReusableNode after its three children; the two
               // calls must stay paired.
               $composer.endNode();
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         case 5: {
            Composer $composer = (Composer)p0;
            if ($composer.shouldExecute((((Number)p1).intValue() & 3) != 2, ((Number)p1).intValue() & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-987143002, ((Number)p1).intValue(), -1, "com.zenith.app.ui.screens.management.components.IcalSyncSection.<anonymous>.<anonymous> (ICalSyncSection.kt:182)");
               }

               MutableState state = this.state;
               Object remembered = $composer.rememberedValue();
               if (remembered == Composer.Companion_2.getEmpty()) {
                  // Kind 5 builds a ClearStateAction instead of a LazyItem and uses
                  // ListComposables.icalSyncLambda as content.
                  remembered = new ClearStateAction(15, state);
                  $composer.updateRememberedValue(remembered);
               }

               ConfirmDialog.show((Action)remembered, null, false, null, null, null, ListComposables.icalSyncLambda, $composer, 805306374, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
         // Any kind not matched above ends here, not just one value, and shows the dialog with
         // ClearStateAction 20 and DialogComposables.staffTabLambda.
         default: {
            Composer $composer = (Composer)p0;
            if ($composer.shouldExecute((((Number)p1).intValue() & 3) != 2, ((Number)p1).intValue() & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1744548713, ((Number)p1).intValue(), -1, "com.zenith.app.ui.screens.management.components.StaffTab.<anonymous>.<anonymous> (StaffTab.kt:130)");
               }

               MutableState state = this.state;
               Object remembered = $composer.rememberedValue();
               if (remembered == Composer.Companion_2.getEmpty()) {
                  remembered = new ClearStateAction(20, state);
                  $composer.updateRememberedValue(remembered);
               }

               ConfirmDialog.show((Action)remembered, null, false, null, null, null, DialogComposables.staffTabLambda, $composer, 805306374, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               $composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
      }
   }
}
