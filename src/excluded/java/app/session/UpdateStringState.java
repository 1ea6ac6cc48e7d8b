/*
 * Builds a state update for BookingViewModel. invoke copies the current MainViewModelState with
 * appointmentError placed in it, passes the copy to updateState, and returns the unit singleton so
 * the caller gets no data back.
 */
package app.session;

import lang.UnitValue;

import functions.Function1;

public final class UpdateStringState implements Function1 {
    /**
     * Set by the creator. invoke switches on it, and any value other than 0 falls to the default
     * branch.
     */
    public final int tag;
    public final BookingViewModel viewModel;
    /**
     * The error text written into the state; nothing here checks it for null.
     */
    public final String appointmentError;

    public UpdateStringState(BookingViewModel viewModel, String appointmentError, int tag) {
        this.tag = tag;
        this.viewModel = viewModel;
        this.appointmentError = appointmentError;
    }

    @Override
    public final Object invoke(Object p1) {
        // Both branches make the same copy. appointmentError is written into p1, which must be a
        // MainViewModelState.
        switch (this.tag) {
            case 0:
                {
                    final MainViewModelState state = MainViewModelState.copy((MainViewModelState) p1, false, false, null, null, false, this.appointmentError, null, null, false, null, null, 4063);
                    this.viewModel.updateState(state);
                    break;
                }
            default:
                {
                    final MainViewModelState state = MainViewModelState.copy((MainViewModelState) p1, false, false, null, null, false, this.appointmentError, null, null, false, null, null, 4063);
                    this.viewModel.updateState(state);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
