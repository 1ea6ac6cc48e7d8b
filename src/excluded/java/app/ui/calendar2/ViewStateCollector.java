package app.ui.calendar2;

import app.data.model.WorkingDays;
import app.viewmodel.ListStateViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Copies each emitted value into one field of the view model's current CalendarViewModelState.
 */
public final class ViewStateCollector implements FlowCollector {
    public final ScreenViewModel viewModel;
    public final int kind;

    public ViewStateCollector(ScreenViewModel viewModel, int i) {
        this.kind=i;
        this.viewModel = viewModel;
    }

    // Each kind copies the collected value into one field of the current state
    @Override
    public final Object emit(Object object, Continuation continuation) {
        // Field by kind: 2 sets the first list, 3 the second list, 4 the working days, 5 the
        // fourth list, 6 the fifth list, 7 the first map, the default the second map, 0 the eighth
        // list and 1 the boolean.
        switch (this.kind) {
            default: {
                // The emitted value must have the type this kind expects, or the cast throws.
                Map map=(Map)object;
                ListStateViewModel viewModel=this.viewModel;
                Object value=viewModel.value;
                // An emission that arrives while no state is set is dropped.
                if (value != null) {
                    // The last argument has all nine field bits set except the one being replaced:
                    // 511 - 447 = 64, which is bit 6, the seventh field, where the map is passed.
                    viewModel.updateValue(CalendarViewModelState.copy((CalendarViewModelState)value, null, null, null, null, null, null, map, null, false, 447));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Map map=(Map)object;
                ListStateViewModel viewModel=this.viewModel;
                Object value=viewModel.value;
                if (value != null) {
                    viewModel.updateValue(CalendarViewModelState.copy((CalendarViewModelState)value, null, null, null, null, null, map, null, null, false, 479));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                List list=(List)object;
                ListStateViewModel viewModel=this.viewModel;
                Object value=viewModel.value;
                if (value != null) {
                    viewModel.updateValue(CalendarViewModelState.copy((CalendarViewModelState)value, null, null, null, null, list, null, null, null, false, 495));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                List list=(List)object;
                ListStateViewModel viewModel=this.viewModel;
                Object value=viewModel.value;
                if (value != null) {
                    viewModel.updateValue(CalendarViewModelState.copy((CalendarViewModelState)value, null, null, null, list, null, null, null, null, false, 503));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                WorkingDays workingDays=(WorkingDays)object;
                ListStateViewModel viewModel=this.viewModel;
                Object value=viewModel.value;
                if (value != null) {
                    viewModel.updateValue(CalendarViewModelState.copy((CalendarViewModelState)value, null, null, workingDays, null, null, null, null, null, false, 507));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                List list=(List)object;
                ListStateViewModel viewModel=this.viewModel;
                Object value=viewModel.value;
                if (value != null) {
                    viewModel.updateValue(CalendarViewModelState.copy((CalendarViewModelState)value, null, list, null, null, null, null, null, null, false, 509));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                List list=(List)object;
                ListStateViewModel viewModel=this.viewModel;
                Object value=viewModel.value;
                if (value != null) {
                    viewModel.updateValue(CalendarViewModelState.copy((CalendarViewModelState)value, list, null, null, null, null, null, null, null, false, 510));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Unboxing throws if the flow emits null.
                boolean bl=(Boolean)object;
                ListStateViewModel viewModel=this.viewModel;
                Object value=viewModel.value;
                if (value != null) {
                    viewModel.updateValue(CalendarViewModelState.copy((CalendarViewModelState)value, null, null, null, null, null, null, null, null, bl, 255));
                }
                return Unit.INSTANCE;
            }
            case 0: {
                List list=(List)object;
                ListStateViewModel viewModel=this.viewModel;
                Object value=viewModel.value;
                if (value != null) {
                    viewModel.updateValue(CalendarViewModelState.copy((CalendarViewModelState)value, null, null, null, null, null, null, null, list, false, 383));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
