/*
 * Turns a mode fixed at construction into a no-argument callback. Each invoke runs the single
 * BookingViewModel call chosen for that mode and returns Unit. Several modes share an action: 0
 * and 1 close the sheet, 2, 3 and 5 open it, 6 and 7 refresh, 4 navigates back and 8 switches
 * employee.
 */
package app.session;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs one view-model action picked by mode. Any mode outside 0 to 8, negative ones included,
 * signs the shop out.
 */
public final class StateAction implements Function0<Unit> {
    public final int mode;
    public final BookingViewModel viewModel;

    /**
     * The view model comes first and the mode second; swapping them in a call does not compile,
     * since the types differ.
     */
    public StateAction(BookingViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.setSheetOpen(false);
                break;
            case 1:
                this.viewModel.setSheetOpen(false);
                break;
            case 2:
                this.viewModel.setSheetOpen(true);
                break;
            case 3:
                this.viewModel.setSheetOpen(true);
                break;
            case 4:
                this.viewModel.navigateBack();
                break;
            case 5:
                this.viewModel.setSheetOpen(true);
                break;
            case 6:
                this.viewModel.refresh();
                break;
            case 7:
                this.viewModel.refresh();
                break;
            case 8:
                // Clears the current employee and returns to the employee choice.
                this.viewModel.switchEmployee();
                break;
            default:
                this.viewModel.logout();
                break;
        }
        // Every branch falls through to this return, so callers always get Unit.INSTANCE whatever
        // the mode.
        return Unit.INSTANCE;
    }
}
