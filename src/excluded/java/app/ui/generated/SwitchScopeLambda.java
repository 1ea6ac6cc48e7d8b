/*
 * Holds the arguments of one call so it can be re-run later, and is invoked with a Composer as p0
 * while p1 is never read. Both branches make the same flag adjustment and differ only in the
 * function they call, and every path ends at the single return of UnitValue.INSTANCE.
 */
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
   /**
    * Set once in the constructor, so a given instance always calls the same target.
    */
   public final int $kind;
   public final Function0 $content;
   public final Action $onClick;
   public final Modifier $modifier;
   public final boolean $enabled;
   public final SwitchShape $colors;
   public final FieldColors $contentPadding;
   /**
    * The original call's changed bits, before bit 0 is added in invoke.
    */
   public final int $changed;

   public SwitchScopeLambda(Function0 $content, Action $onClick, Modifier $modifier, boolean $enabled, SwitchShape $colors, FieldColors $contentPadding, int $changed, int $kind) {
      this.$kind = $kind;
      this.$content = $content;
      this.$onClick = $onClick;
      this.$modifier = $modifier;
      this.$enabled = $enabled;
      this.$colors = $colors;
      this.$contentPadding = $contentPadding;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      // Only 0 has its own case, so values such as 1, 7 or -1 all reach DropdownMenuItem.
      switch (this.$kind) {
         case 0: {
            Composer $composer = (Composer)p0;
            // Bit 0 forces the re-run to compose, and the default branch does the same.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            ParamsContent.Switch(this.$content, this.$onClick, this.$modifier, this.$enabled, this.$colors, this.$contentPadding, $composer, changedFlags);
            break;
         }
         default: {
            Composer $composer = (Composer)p0;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            // This branch receives the same six fields as the Switch branch, in the same order.
            DropdownMenus.DropdownMenuItem(this.$content, this.$onClick, this.$modifier, this.$enabled, this.$colors, this.$contentPadding, $composer, changedFlags);
            break;
         }
      }

      // Each case leaves through break rather than returning, so this one return serves both.
      return UnitValue.INSTANCE;
   }
}
