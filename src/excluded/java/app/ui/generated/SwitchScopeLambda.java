package app.ui.generated;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.Action;
import functions.Function0;
import core.UnitValue;
import ui.Modifier;
import layout.FieldColors;

/**
 * Two targets share this class: kind 0 calls ParamsContent.Switch, and any other value calls
 * DropdownMenuItem. Both take the same six arguments in the same order.
 */
public final class SwitchScopeLambda implements Function0 {
   public final int $kind;
   public final Function0 $bubbleConfigs;
   public final Action $dismiss;
   public final Modifier $dismissOnOutsideMessage;
   public final boolean $dismissOnOutsideClick;
   public final SwitchShape $align;
   public final FieldColors $icon;
   public final int $changed;

   public SwitchScopeLambda(Function0 $bubbleConfigs, Action $dismiss, Modifier $dismissOnOutsideMessage, boolean $dismissOnOutsideClick, SwitchShape $align, FieldColors $icon, int $changed, int $kind) {
      this.$kind = $kind;
      this.$bubbleConfigs = $bubbleConfigs;
      this.$dismiss = $dismiss;
      this.$dismissOnOutsideMessage = $dismissOnOutsideMessage;
      this.$dismissOnOutsideClick = $dismissOnOutsideClick;
      this.$align = $align;
      this.$icon = $icon;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      switch (this.$kind) {
         case 0: {
            Composer $composer = (Composer)p0;
            // Bit 0 forces the re-run to compose, and the default branch does the same.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            ParamsContent.Switch(this.$bubbleConfigs, this.$dismiss, this.$dismissOnOutsideMessage, this.$dismissOnOutsideClick, this.$align, this.$icon, $composer, changedFlags);
            break;
         }
         default: {
            Composer $composer = (Composer)p0;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            DropdownMenus.DropdownMenuItem(this.$bubbleConfigs, this.$dismiss, this.$dismissOnOutsideMessage, this.$dismissOnOutsideClick, this.$align, this.$icon, $composer, changedFlags);
            break;
         }
      }

      return UnitValue.INSTANCE;
   }
}
