/*
 * Captures the arguments of a dropdown menu's content so a composer can run it later. invoke takes
 * the composer and its change flags. It then either forwards every captured field unchanged to
 * DropdownMenus.DropdownMenuContent or tells the composer to skip the group. Tracing brackets the
 * call only while a trace is in progress.
 */
package app.ui.generated;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import functions.Function0;
import functions.TriFunction;
import core.UnitValue;
import ui.Modifier;
import animation.MenuState;
import menu.MenuColors;
import graphics.LayoutFactory;

public final class DropdownMenuLambda implements Function0 {
   public final Modifier $modifier;
   public final MenuState $expandedState;
   public final MutableState $transformOriginState;
   public final MenuColors $scrollState;
   public final LayoutFactory $shape;
   public final long $containerColor;
   public final float $elevation;
   public final float $shadowElevation;
   public final TriFunction $content;

   public DropdownMenuLambda(Modifier $modifier, MenuState $expandedState, MutableState $transformOriginState, MenuColors $scrollState, LayoutFactory $shape, long $containerColor, float $elevation, float $shadowElevation, TriFunction $content) {
      this.$modifier = $modifier;
      this.$expandedState = $expandedState;
      this.$transformOriginState = $transformOriginState;
      this.$scrollState = $scrollState;
      this.$shape = $shape;
      this.$containerColor = $containerColor;
      this.$elevation = $elevation;
      this.$shadowElevation = $shadowElevation;
      this.$content = $content;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      Composer $composer = (Composer)p0;
      // The low two bits of the flags decide whether to run. With p1 = 2, 2 & 3 = 2, so false is
      // passed and the composer may skip. With p1 = 3 or 0, true is passed. Bit 0 goes in as the
      // second argument.
      if ($composer.shouldExecute((((Number)p1).intValue() & 3) != 2, ((Number)p1).intValue() & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-917492520, ((Number)p1).intValue(), -1, "androidx.compose.material3.DropdownMenu.<anonymous> (AndroidMenu.android.kt:74)");
         }

         DropdownMenus.DropdownMenuContent(this.$modifier, this.$expandedState, this.$transformOriginState, this.$scrollState, this.$shape, this.$containerColor, this.$elevation, this.$shadowElevation, this.$content, $composer, 384);
         // Checked again so an end event is emitted only while tracing, keeping it paired with the
         // guarded start above.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping leaves the previously composed content in place instead of calling
         // DropdownMenuContent again.
         $composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
