package app.session;

import functions.Action;

import lang.UnitValue;

import androidx.lifecycle.ViewModelKt;

import app.util.Coroutines;

import navigation.Destination;
import navigation.Screen;

/**
 * Runs one view-model action picked by mode. Any mode outside 0 to 8, negative ones included,
 * launches a LaunchTask in the view-model scope.
 */
public final class StateAction implements Action {
    public final int mode;
    public final BookingViewModel viewModel;

    public StateAction(BookingViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.setLoading(false);
                break;
            case 1:
                this.viewModel.setLoading(false);
                break;
            case 2:
                this.viewModel.setLoading(true);
                break;
            case 3:
                this.viewModel.setLoading(true);
                break;
            case 4:
                this.viewModel.navigateBack(Destination.HOME);
                break;
            case 5:
                this.viewModel.setLoading(true);
                break;
            case 6:
                this.viewModel.refresh();
                break;
            case 7:
                this.viewModel.refresh();
                break;
            case 8:
                {
                    BookingViewModel viewModel = this.viewModel;
                    // The active task is cancelled before the HOME state is written. Keep this
                    // order when editing.
                    viewModel.tasks.active.cancel(null);
                    Object current = viewModel.currentState;
                    Screen screen = Screen.HOME;
                    // With no current state nothing is copied, but the HOME screen event is still
                    // sent.
                    if (current != null) {
                        viewModel.updateState(MainViewModelState.copy((MainViewModelState) current, false, false, null, screen, false, null, null, null, false, null, null, 4083));
                    }
                    viewModel.events.send(screen);
                    break;
                }
            default:
                {
                    BookingViewModel viewModel = this.viewModel;
                    Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), null, new LaunchTask(viewModel, null), 3);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
