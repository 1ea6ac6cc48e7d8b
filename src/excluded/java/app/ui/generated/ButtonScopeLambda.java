/*
 * Keeps the arguments of one ConfirmDialog.Button call in final fields so the composable can be
 * called again later with a new Composer. invoke is the only method: it casts its first argument
 * to Composer, never reads the second, forwards the fields in declaration order and returns
 * UnitValue.INSTANCE.
 */
package app.ui.generated;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.Action;
import functions.Function0;
import core.UnitValue;
import ui.Modifier;
import graphics.LayoutFactory;

/**
 * This re-runs ConfirmDialog.Button with the arguments captured from its first call.
 */
public final class ButtonScopeLambda implements Function0 {
   public final Action $onClick;
   public final Modifier $modifier;
   public final boolean $enabled;
   public final ButtonStyle $style;
   public final LayoutFactory $shape;
   public final Function0 $content;
   /**
    * Holds the changed-flag bits of the original call; invoke adds bit 0 and normalises them
    * before forwarding.
    */
   public final int $changed;
   public final int $default;

   public ButtonScopeLambda(Action $onClick, Modifier $modifier, boolean $enabled, ButtonStyle $style, LayoutFactory $shape, Function0 $content, int $changed, int $default) {
      this.$onClick = $onClick;
      this.$modifier = $modifier;
      this.$enabled = $enabled;
      this.$style = $style;
      this.$shape = $shape;
      this.$content = $content;
      this.$changed = $changed;
      this.$default = $default;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      // p1 is not read, because the flags come from the captured $changed.
      Composer $composer = (Composer)p0;
      // Bit 0 is set so the re-run composes instead of skipping. $default is passed on exactly as
      // captured.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      ConfirmDialog.Button(this.$onClick, this.$modifier, this.$enabled, this.$style, this.$shape, this.$content, $composer, changedFlags, this.$default);
      // No result is produced; the unit instance only fills the Function0 return type.
      return UnitValue.INSTANCE;
   }
}
