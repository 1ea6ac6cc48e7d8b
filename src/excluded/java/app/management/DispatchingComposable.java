/*
 * Packs the arguments of one of six composable calls so the call can be replayed later as a
 * function of composer and changed flags. A variant number fixed at construction selects the
 * target, three Object fields and a boolean carry its arguments, and invoke casts them back to the
 * types that target needs. Each branch passes the stored flags, with the lowest bit set, through
 * updateChangedFlags.
 */
package app.management;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.data.model.ServiceItem;
import app.data.model.Employee;
import app.data.model.RoomPricing;
import app.data.model.WorkingDays;
import app.functions.Action;
import app.functions.SixArgFunction;
import app.functions.TwoArgFunction;
import app.stdlib.UnitValue;
import app.ui.calendar2.ScreenViewModel;
import app.ui.cards.EmployeeCard;
import app.ui.input.NonNullChecks;
import app.ui.management.AnalyticsComponents;

public final class DispatchingComposable implements TwoArgFunction {
    /**
     * Values 0 to 4 pick the matching case in invoke; 5, and any other value, falls to the
     * text-field default.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final int changedFlags;

    /**
     * Text-field form, always variant 5: the first action, the string and the second action land
     * in first, second and third.
     */
    public DispatchingComposable(Action action, String str, boolean z, Action action2, int i) {
        this.variant = 5;
        this.first = action;
        this.second = str;
        this.flag = z;
        this.third = action2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts assume the fields were filled for this same variant; a field of another type
        // throws ClassCastException here. The integer argument is unboxed and otherwise ignored.
        switch (this.variant) {
            case 0:
                WorkingDays workingDays = (WorkingDays) this.first;
                Employee employee = (Employee) this.second;
                ScreenViewModel screenViewModel = (ScreenViewModel) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AnalyticsComponents.monthsTab(workingDays, this.flag, employee, screenViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            case 1:
                ServiceItem serviceItem = (ServiceItem) this.first;
                Action action = (Action) this.second;
                Action action2 = (Action) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ManagementScreenKt.serviceRow(serviceItem, this.flag, action, action2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            case 2:
                RoomPricing price = (RoomPricing) this.first;
                SixArgFunction onSavePricing = (SixArgFunction) this.second;
                Action onCancelPricing = (Action) this.third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoomDetailScreenKt.PricingForm(price, this.flag, onSavePricing, onCancelPricing, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            case 3:
                RoomPricing price2 = (RoomPricing) this.first;
                Action onUpdatePrice = (Action) this.second;
                Action onDeletePrice2 = (Action) this.third;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoomDetailScreenKt.PricingCard(price2, this.flag, onUpdatePrice, onDeletePrice2, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            case 4:
                // Unlike the other branches, the employee sits in second and the first action in
                // first, matching the variant 4 constructor.
                Employee employee2 = (Employee) this.second;
                Action action3 = (Action) this.first;
                Action action4 = (Action) this.third;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                EmployeeCard.render(employee2, this.flag, action3, action4, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
            default:
                Action action5 = (Action) this.first;
                String str = (String) this.second;
                Action action6 = (Action) this.third;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                NonNullChecks.textField(action5, str, this.flag, action6, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Variant 4 only; the employee goes to second even though it is the first argument.
     */
    public DispatchingComposable(Employee employee, boolean z, Action action, Action action2, int i) {
        this.variant = 4;
        this.second = employee;
        this.flag = z;
        this.first = action;
        this.third = action2;
        this.changedFlags = i;
    }

    /**
     * General form: the last argument is the variant and the one before it the changed flags.
     * Example: (price, true, onSave, onCancel, flags, 2) later calls PricingForm with price, true,
     * onSave and onCancel.
     */
    public DispatchingComposable(Object obj, boolean z, Object obj2, Object obj3, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = obj3;
        this.changedFlags = i;
    }
}
