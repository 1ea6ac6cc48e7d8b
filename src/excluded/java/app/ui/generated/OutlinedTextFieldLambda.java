package app.ui.generated;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.Function0;
import core.UnitValue;
import transform.TextTransform;
import interaction.ValueState;
import layout.FieldColors;

/**
 * This re-runs OutlinedTextField on the captured $defaults with all captured arguments and both
 * changed-flag words.
 */
public final class OutlinedTextFieldLambda implements Function0 {
   public final UnregisterFcmTokenParamsSerializer $defaults;
   public final String $action;
   public final Function0 $body;
   public final boolean $detailsUnlockedOnce;
   public final boolean $focused;
   public final TextTransform $shape;
   public final ValueState $colors;
   public final boolean $expanded;
   public final Function0 $trailingIcon;
   public final InteractionSource $showContent;
   public final FieldColors $text;
   public final Function0 $placeholder;
   public final int $changed;
   public final int $changed1;

   public OutlinedTextFieldLambda(UnregisterFcmTokenParamsSerializer $defaults, String $action, Function0 $body, boolean $detailsUnlockedOnce, boolean $focused, TextTransform $shape, ValueState $colors, boolean $expanded, Function0 $trailingIcon, InteractionSource $showContent, FieldColors $text, Function0 $placeholder, int $changed, int $changed1) {
      this.$defaults = $defaults;
      this.$action = $action;
      this.$body = $body;
      this.$detailsUnlockedOnce = $detailsUnlockedOnce;
      this.$focused = $focused;
      this.$shape = $shape;
      this.$colors = $colors;
      this.$expanded = $expanded;
      this.$trailingIcon = $trailingIcon;
      this.$showContent = $showContent;
      this.$text = $text;
      this.$placeholder = $placeholder;
      this.$changed = $changed;
      this.$changed1 = $changed1;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      Composer $composer = (Composer)p0;
      // Bit 0 goes only into the first word so the re-run composes. The second word is normalised
      // without it.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
      this.$defaults.OutlinedTextField(this.$action, this.$body, this.$detailsUnlockedOnce, this.$focused, this.$shape, this.$colors, this.$expanded, this.$trailingIcon, this.$showContent, this.$text, this.$placeholder, $composer, changedFlags, changedFlags1);
      return UnitValue.INSTANCE;
   }
}
