package app.management;

import app.data.model.WorkingDays;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The variant picks which state field an emission replaces: 0 the flag, 1 the first list, 2 the
 * working days, and any other value the second list.
 */
public final class FilterUpdateSink implements FlowCollector<Object> {
    public final int variant;
    public final EmployeeManagementViewModel viewModel;

    public FilterUpdateSink(EmployeeManagementViewModel employeeManagementViewModel, int i) {
        this.variant = i;
        this.viewModel = employeeManagementViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                EmployeeManagementViewModel listStateViewModel = this.viewModel;
                ManagementViewModelState state = listStateViewModel.current;
                // Emissions that arrive before any state exists are dropped.
                if (state != null) {
                    // Every other field keeps its current value; only the flag is replaced.
                    listStateViewModel.updateValue(state.copy(state.getServices(), state.getWorkingDays(), state.getEmployees(), zBooleanValue));
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                EmployeeManagementViewModel listStateViewModel2 = this.viewModel;
                ManagementViewModelState state2 = listStateViewModel2.current;
                if (state2 != null) {
                    listStateViewModel2.updateValue(state2.copy(list, state2.getWorkingDays(), state2.getEmployees(), state2.isLoading()));
                }
                return Unit.INSTANCE;
            case 2:
                WorkingDays workingDays = (WorkingDays) obj;
                EmployeeManagementViewModel listStateViewModel3 = this.viewModel;
                ManagementViewModelState state3 = listStateViewModel3.current;
                if (state3 != null) {
                    listStateViewModel3.updateValue(state3.copy(state3.getServices(), workingDays, state3.getEmployees(), state3.isLoading()));
                }
                return Unit.INSTANCE;
            default:
                List list2 = (List) obj;
                EmployeeManagementViewModel listStateViewModel4 = this.viewModel;
                ManagementViewModelState state4 = listStateViewModel4.current;
                if (state4 != null) {
                    listStateViewModel4.updateValue(state4.copy(state4.getServices(), state4.getWorkingDays(), list2, state4.isLoading()));
                }
                return Unit.INSTANCE;
        }
    }
}
