/*
 * Stores every argument of one OutlinedTextField call, together with the receiver $defaults and
 * two changed-flag words, so the call can be repeated with a new Composer. invoke casts p0 to
 * Composer and leaves p1 unused. It then adjusts both flag words, calls OutlinedTextField on
 * $defaults and returns UnitValue.INSTANCE.
 */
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
   /**
    * This is the receiver of the OutlinedTextField call, not an argument to it; a null here fails
    * only when invoke runs, not at construction.
    */
   public final UnregisterFcmTokenParamsSerializer $defaults;
   public final String $value;
   public final Function0 $innerTextField;
   public final boolean $enabled;
   public final boolean $singleLine;
   public final TextTransform $visualTransformation;
   public final ValueState $interactionSource;
   public final boolean $isError;
   public final Function0 $trailingIcon;
   public final InteractionSource $colors;
   public final FieldColors $contentPadding;
   public final Function0 $container;
   /**
    * $changed and $changed1 are the two flag words of the original call, and they reach
    * OutlinedTextField in that order.
    */
   public final int $changed;
   public final int $changed1;

   /**
    * Each argument is stored as given; nothing is checked here.
    */
   public OutlinedTextFieldLambda(UnregisterFcmTokenParamsSerializer $defaults, String $value, Function0 $innerTextField, boolean $enabled, boolean $singleLine, TextTransform $visualTransformation, ValueState $interactionSource, boolean $isError, Function0 $trailingIcon, InteractionSource $colors, FieldColors $contentPadding, Function0 $container, int $changed, int $changed1) {
      this.$defaults = $defaults;
      this.$value = $value;
      this.$innerTextField = $innerTextField;
      this.$enabled = $enabled;
      this.$singleLine = $singleLine;
      this.$visualTransformation = $visualTransformation;
      this.$interactionSource = $interactionSource;
      this.$isError = $isError;
      this.$trailingIcon = $trailingIcon;
      this.$colors = $colors;
      this.$contentPadding = $contentPadding;
      this.$container = $container;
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
      // Arguments follow field order, which must match OutlinedTextField's parameter order; the
      // three Function0 and three boolean fields are easy to swap without any compile error.
      this.$defaults.OutlinedTextField(this.$value, this.$innerTextField, this.$enabled, this.$singleLine, this.$visualTransformation, this.$interactionSource, this.$isError, this.$trailingIcon, this.$colors, this.$contentPadding, this.$container, $composer, changedFlags, changedFlags1);
      return UnitValue.INSTANCE;
   }
}
