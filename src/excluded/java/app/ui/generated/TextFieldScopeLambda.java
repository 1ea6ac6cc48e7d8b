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
   public final UnregisterFcmTokenParamsSerializer $defaults;
   public final boolean $enabled;
   public final boolean $readOnly;
   public final ValueState $textStyle;
   public final Modifier $modifier;
   public final InteractionSource $interactionSource;
   public final LayoutFactory $colors;
   public final float $shape;
   public final float $contentPadding;
   public final int $changed;
   public final int $default;

   public TextFieldScopeLambda(UnregisterFcmTokenParamsSerializer $defaults, boolean $enabled, boolean $readOnly, ValueState $textStyle, Modifier $modifier, InteractionSource $interactionSource, LayoutFactory $colors, float $shape, float $contentPadding, int $changed, int $default) {
      this.$defaults = $defaults;
      this.$enabled = $enabled;
      this.$readOnly = $readOnly;
      this.$textStyle = $textStyle;
      this.$modifier = $modifier;
      this.$interactionSource = $interactionSource;
      this.$colors = $colors;
      this.$shape = $shape;
      this.$contentPadding = $contentPadding;
      this.$changed = $changed;
      this.$default = $default;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      Composer $composer = (Composer)p0;
      // Bit 0 is set so the re-run composes.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      this.$defaults.TextField(this.$enabled, this.$readOnly, this.$textStyle, this.$modifier, this.$interactionSource, this.$colors, this.$shape, this.$contentPadding, $composer, changedFlags, this.$default);
      return UnitValue.INSTANCE;
   }
}
