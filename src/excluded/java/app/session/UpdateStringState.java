package app.session;

import lang.UnitValue;

import functions.Function1;

public final class UpdateStringState implements Function1 {
    public final int tag;
    public final BookingViewModel viewModel;
    public final String eventName;

    /**
     * containerSize is stored as tag.
     */
    public UpdateStringState(BookingViewModel viewModel, String eventCategory, int containerSize) {
        this.tag = containerSize;
        this.viewModel = viewModel;
        this.eventName = eventCategory;
    }

    @Override
    public final Object invoke(Object p1) {
        // Both branches make the same copy. eventName is written into p1, which must be a
        // MainViewModelState.
        switch (this.tag) {
            case 0:
                {
                    final MainViewModelState state = MainViewModelState.copy((MainViewModelState) p1, false, false, null, null, false, this.eventName, null, null, false, null, null, 4063);
                    this.viewModel.updateState(state);
                    break;
                }
            default:
                {
                    final MainViewModelState state = MainViewModelState.copy((MainViewModelState) p1, false, false, null, null, false, this.eventName, null, null, false, null, null, 4063);
                    this.viewModel.updateState(state);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
