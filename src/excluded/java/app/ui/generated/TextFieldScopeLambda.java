/*
 * Keeps one TextField call on $defaults so it can be repeated with a new Composer. The captured
 * arguments include one changed-flag word and the $default mask. invoke casts p0 to Composer and
 * ignores p1. It then sets bit 0 of $changed, passes $default unchanged and returns
 * UnitValue.INSTANCE.
 */
package app.ui.generated;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.Function0;
import core.UnitValue;
import ui.Modifier;
import graphics.LayoutFactory;
import interaction.ValueState;

/**
 * This re-runs TextField on the captured $defaults with the captured arguments.
 */
public final class TextFieldScopeLambda implements Function0 {
   /**
    * The receiver object for TextField rather than an argument to it.
    */
   public final UnregisterFcmTokenParamsSerializer $defaults;
   public final boolean $enabled;
   public final boolean $isError;
   public final ValueState $interactionSource;
   public final Modifier $modifier;
   public final InteractionSource $colors;
   public final LayoutFactory $shape;
   /**
    * The two thickness floats are adjacent and share a type; the constructor and the call both
    * keep focused before unfocused, and swapping them would compile without error.
    */
   public final float $focusedIndicatorLineThickness;
   public final float $unfocusedIndicatorLineThickness;
   public final int $changed;
   /**
    * Passed on exactly as captured, with no bit added, unlike $changed.
    */
   public final int $default;

   public TextFieldScopeLambda(UnregisterFcmTokenParamsSerializer $defaults, boolean $enabled, boolean $isError, ValueState $interactionSource, Modifier $modifier, InteractionSource $colors, LayoutFactory $shape, float $focusedIndicatorLineThickness, float $unfocusedIndicatorLineThickness, int $changed, int $default) {
      this.$defaults = $defaults;
      this.$enabled = $enabled;
      this.$isError = $isError;
      this.$interactionSource = $interactionSource;
      this.$modifier = $modifier;
      this.$colors = $colors;
      this.$shape = $shape;
      this.$focusedIndicatorLineThickness = $focusedIndicatorLineThickness;
      this.$unfocusedIndicatorLineThickness = $unfocusedIndicatorLineThickness;
      this.$changed = $changed;
      this.$default = $default;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      Composer $composer = (Composer)p0;
      // Bit 0 is set so the re-run composes.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      // The arguments follow field order, and $composer, changedFlags and $default come last.
      this.$defaults.TextField(this.$enabled, this.$isError, this.$interactionSource, this.$modifier, this.$colors, this.$shape, this.$focusedIndicatorLineThickness, this.$unfocusedIndicatorLineThickness, $composer, changedFlags, this.$default);
      return UnitValue.INSTANCE;
   }
}
