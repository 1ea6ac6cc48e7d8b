/*
 * Stores the arguments of one deferred composable call and makes that call later. A constructor
 * picks the kind. invoke casts the stored fields back to the types that kind needs and calls the
 * matching composable with the composer and updated change flags. The typed constructors fix kinds
 * 1, 2, 3 and 5, while the general constructor takes the kind as an argument. invoke returns
 * UnitValue.INSTANCE after whichever branch ran.
 */
package app.ui.generated;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import functions.Action;
import functions.Function0;
import functions.Function1;
import functions.TriFunction;
import core.ActionFunction;
import core.UnitValue;
import app.util.CoroutineScope;
import ui.Modifier;
import style.ContentHolder;
import graphics.LayoutFactory;
import app.data.model.Room;
import app.data.model.Employee;
import app.management.EmployeeFormParams;
import forms.EmployeeFormContent;
import app.ui.components.ICalSyncSectionKt;
import chips.ChipState;
import chips.ChipRow;
import switches.MultiSwitchLayout;

/**
 * Six composable calls share this class, selected by $kind. The fields are typed Object and cast
 * in each branch, so a field's meaning depends on the kind: $second is the onClick Action in kind 0
 * but a DialogHost in kind 2. A wrong type surfaces as ClassCastException when invoke runs, not at
 * construction.
 */
public final class MultiSwitchLambda implements Function0 {
   /**
    * Set once by a constructor. Values 0 to 4 have their own branches, and 5 or any other value
    * goes to the ChipRow branch.
    */
   public final int $kind;
   public final Object $host;
   public final Object $third;
   public final Object $second;
   public final Object $modifier;
   /**
    * Forwarded in every branch as the only unboxed boolean, at a different argument position per
    * call.
    */
   public final boolean $flag;
   public final ActionFunction $last;
   /**
    * Change flags from the caller; invoke sets bit 0 on them before forwarding.
    */
   public final int $changed;

   /**
    * Kind 2: holder, host, scope and state go into $modifier, $second, $third and $host, matching
    * the casts in case 2.
    */
   public MultiSwitchLambda(ContentHolder $modifier, DialogHost $second, CoroutineScope $third, boolean $flag, MutableState $host, Function0 $last, int $changed) {
      this.$kind = 2;
      this.$modifier = $modifier;
      this.$second = $second;
      this.$third = $third;
      this.$flag = $flag;
      this.$host = $host;
      this.$last = $last;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      switch (this.$kind) {
         case 0: {
            Modifier modifier = (Modifier)this.$modifier;
            Action onClick = (Action)this.$second;
            LayoutFactory shape = (LayoutFactory)this.$third;
            ButtonStyle style = (ButtonStyle)this.$host;
            Function0 content = (Function0)this.$last;
            Composer $composer = (Composer)p0;
            // Bit 0 is ORed in before updateChangedFlags, so $changed 6 goes in as 7, and the
            // result is what the composable receives.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            ConfirmDialog.Card(modifier, onClick, this.$flag, shape, style, content, $composer, changedFlags);
            break;
         }
         case 1: {
            ContentHolder icon = (ContentHolder)this.$second;
            TriFunction dismissButton = (TriFunction)this.$third;
            DialogHost host = (DialogHost)this.$host;
            Modifier modifier = (Modifier)this.$modifier;
            Function0 content = (Function0)this.$last;
            Composer $composer = (Composer)p0;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            SwitchContent.Switch(icon, dismissButton, host, modifier, this.$flag, content, $composer, changedFlags);
            break;
         }
         case 2: {
            ContentHolder holder = (ContentHolder)this.$modifier;
            DialogHost host = (DialogHost)this.$second;
            CoroutineScope scope = (CoroutineScope)this.$third;
            MutableState state = (MutableState)this.$host;
            Function0 content = (Function0)this.$last;
            Composer $composer = (Composer)p0;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            MultiSwitchLayout.Layout(holder, host, scope, this.$flag, state, content, $composer, changedFlags);
            break;
         }
         case 3: {
            // Kind 3 reads $third as the text and $second and $last as the confirm and dismiss
            // actions, which is where the kind 3 constructor stores them.
            EmployeeFormParams params = (EmployeeFormParams)this.$modifier;
            String text = (String)this.$third;
            Function1 onChange = (Function1)this.$host;
            Action onConfirm = (Action)this.$second;
            Action onDismiss = (Action)this.$last;
            Composer $composer = (Composer)p0;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            EmployeeFormContent.EmployeeForm(params, this.$flag, text, onChange, onConfirm, onDismiss, $composer, changedFlags);
            break;
         }
         // Kind 4 also needs that constructor, and $second must be an ArrayList and $third
         // an Employee.
         case 4: {
            Room room = (Room)this.$modifier;
            ArrayList items = (ArrayList)this.$second;
            Employee employee = (Employee)this.$third;
            TriFunction itemContent = (TriFunction)this.$host;
            Function0 content = (Function0)this.$last;
            Composer $composer = (Composer)p0;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            ICalSyncSectionKt.SyncSection(room, items, this.$flag, employee, itemContent, content, $composer, changedFlags);
            break;
         }
         default: {
            // Matches the kind 5 constructor, which puts the label in $third, the chip state in
            // $host and onClick in $second.
            String label = (String)this.$third;
            ChipState chipState = (ChipState)this.$host;
            Modifier modifier = (Modifier)this.$modifier;
            TriFunction content = (TriFunction)this.$last;
            Action onClick = (Action)this.$second;
            Composer $composer = (Composer)p0;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            ChipRow.Content(label, this.$flag, chipState, modifier, content, onClick, $composer, changedFlags);
            break;
         }
      }

      return UnitValue.INSTANCE;
   }

   /**
    * Kind 1: $second holds the icon content and $third the dismiss button, as case 1 casts them.
    */
   public MultiSwitchLambda(ContentHolder $second, TriFunction $third, DialogHost $host, Modifier $modifier, boolean $flag, Function0 $last, int $changed) {
      this.$kind = 1;
      this.$second = $second;
      this.$third = $third;
      this.$host = $host;
      this.$modifier = $modifier;
      this.$flag = $flag;
      this.$last = $last;
      this.$changed = $changed;
   }

   /**
    * General form for any kind. Kinds 0 and 4 have no typed constructor, so this is the only way
    * to build them. Kind 0 expects, in order: modifier, onClick, flag, shape, button style,
    * content.
    */
   public MultiSwitchLambda(Object $modifier, Object $second, boolean $flag, Object $third, Object $host, Function0 $last, int $changed, int $kind) {
      this.$kind = $kind;
      this.$modifier = $modifier;
      this.$second = $second;
      this.$flag = $flag;
      this.$third = $third;
      this.$host = $host;
      this.$last = $last;
      this.$changed = $changed;
   }

   /**
    * Kind 5, which invoke handles in its default branch.
    */
   public MultiSwitchLambda(String $third, boolean $flag, ChipState $host, Modifier $modifier, TriFunction $last, Action $second, int $changed) {
      this.$kind = 5;
      this.$third = $third;
      this.$flag = $flag;
      this.$host = $host;
      this.$modifier = $modifier;
      this.$last = $last;
      this.$second = $second;
      this.$changed = $changed;
   }

   /**
    * Kind 3, in order: params, flag, text, change callback, confirm action, dismiss action.
    */
   public MultiSwitchLambda(EmployeeFormParams $modifier, boolean $flag, String $third, Function1 $host, Action $second, Action $last, int $changed) {
      this.$kind = 3;
      this.$modifier = $modifier;
      this.$flag = $flag;
      this.$third = $third;
      this.$host = $host;
      this.$second = $second;
      this.$last = $last;
      this.$changed = $changed;
   }
}
