/*
 * Captures every argument of a ParamsContent.Params call so it can be composed again later. invoke
 * takes the composer and forwards the stored values together with two adjusted change-flag words.
 */
package app.ui.generated;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.Action;
import functions.Function0;
import functions.TriFunction;
import core.UnitValue;
import ui.Modifier;
import style.TextStyle;
import graphics.LayoutFactory;
import menu.MenuColors;

public final class ParamsScopeLambda implements Function0 {
   public final boolean $enabled;
   public final Action $onClick;
   public final Modifier $modifier;
   public final long $containerColor;
   public final MenuColors $colors;
   public final TextStyle $textStyle;
   public final LayoutFactory $shape;
   public final long $contentPadding;
   public final float $minWidth;
   public final float $minHeight;
   public final TriFunction $content;
   /**
    * Two flag words are kept because Params takes two trailing ints after the composer.
    */
   public final int $changed;
   public final int $changed1;

   public ParamsScopeLambda(boolean $enabled, Action $onClick, Modifier $modifier, long $containerColor, MenuColors $colors, TextStyle $textStyle, LayoutFactory $shape, long $contentPadding, float $minWidth, float $minHeight, TriFunction $content, int $changed, int $changed1) {
      this.$enabled = $enabled;
      this.$onClick = $onClick;
      this.$modifier = $modifier;
      this.$containerColor = $containerColor;
      this.$colors = $colors;
      this.$textStyle = $textStyle;
      this.$shape = $shape;
      this.$contentPadding = $contentPadding;
      this.$minWidth = $minWidth;
      this.$minHeight = $minHeight;
      this.$content = $content;
      this.$changed = $changed;
      this.$changed1 = $changed1;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      Composer $composer = (Composer)p0;
      // Only the first word gets bit 0 set before updateChangedFlags, so $changed 4 goes in as 5.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      // The second word passes through updateChangedFlags without any bit added.
      int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
      // Arguments are forwarded in the constructor's order, with the composer and both flag words
      // last.
      ParamsContent.Params(this.$enabled, this.$onClick, this.$modifier, this.$containerColor, this.$colors, this.$textStyle, this.$shape, this.$contentPadding, this.$minWidth, this.$minHeight, this.$content, $composer, changedFlags, changedFlags1);
      return UnitValue.INSTANCE;
   }
}
