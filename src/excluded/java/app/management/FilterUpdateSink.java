package app.management;

import app.continuation.Resumable;
import app.data.model.WorkingDays;
import app.flow.ValueCollector;
import app.stdlib.UnitValue;
import app.viewmodel.ListStateViewModel;

import java.util.List;

/**
 * The variant picks which state field an emission replaces: 0 the flag, 1 the first list, 2 the
 * working days, and any other value the second list.
 */
public final class FilterUpdateSink implements ValueCollector {
    public final int variant;
    public final EmployeeManagementViewModel viewModel;

    public FilterUpdateSink(EmployeeManagementViewModel employeeManagementViewModel, int i) {
        this.variant = i;
        this.viewModel = employeeManagementViewModel;
    }

    @Override
    public final Object emit(Object obj, Resumable continuation) {
        switch (this.variant) {
            case 0:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                ListStateViewModel listStateViewModel = this.viewModel;
                Object state = listStateViewModel.state;
                // Emissions that arrive before any state exists are dropped.
                if (state != null) {
                    // The last argument is a mask. A set bit keeps the current value of that
                    // field. Example: 7 is 0b0111, which keeps the first three fields and replaces
                    // only the flag.
                    listStateViewModel.updateValue(ManagementViewModelState.copy((ManagementViewModelState) state, null, null, null, zBooleanValue, 7));
                }
                return UnitValue.INSTANCE;
            case 1:
                List list = (List) obj;
                ListStateViewModel listStateViewModel2 = this.viewModel;
                Object state2 = listStateViewModel2.state;
                if (state2 != null) {
                    // 14 is 0b1110, which keeps all fields but the first list.
                    listStateViewModel2.updateValue(ManagementViewModelState.copy((ManagementViewModelState) state2, list, null, null, false, 14));
                }
                return UnitValue.INSTANCE;
            case 2:
                WorkingDays workingDays = (WorkingDays) obj;
                ListStateViewModel listStateViewModel3 = this.viewModel;
                Object state3 = listStateViewModel3.state;
                if (state3 != null) {
                    listStateViewModel3.updateValue(ManagementViewModelState.copy((ManagementViewModelState) state3, null, workingDays, null, false, 13));
                }
                return UnitValue.INSTANCE;
            default:
                List list2 = (List) obj;
                ListStateViewModel listStateViewModel4 = this.viewModel;
                Object state4 = listStateViewModel4.state;
                if (state4 != null) {
                    listStateViewModel4.updateValue(ManagementViewModelState.copy((ManagementViewModelState) state4, null, null, list2, false, 11));
                }
                return UnitValue.INSTANCE;
        }
    }
}
