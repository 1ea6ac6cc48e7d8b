/*
 * Writes flow emissions into the management view model's state. Each emission is cast to the type
 * its variant expects and stored through updateValue as a copy of viewModel.current with only that
 * one field replaced, so one instance feeds exactly one field.
 */
package app.management;

import app.data.model.WorkingDays;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The variant picks which state field an emission replaces: 0 isLoading, 1 the services, 2 the
 * working days, and any other value the employees.
 */
public final class StateFieldCollector implements FlowCollector<Object> {
    public final int variant;
    public final EmployeeManagementViewModel viewModel;

    public StateFieldCollector(EmployeeManagementViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                boolean isLoading = ((Boolean) obj).booleanValue();
                ManagementViewModelState state = this.viewModel.current;
                // Emissions that arrive before any state exists are dropped.
                if (state != null) {
                    // Every other field keeps its current value; only the flag is replaced.
                    this.viewModel.updateValue(state.copy(state.getServices(), state.getWorkingDays(), state.getEmployees(), isLoading));
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                ManagementViewModelState state2 = this.viewModel.current;
                if (state2 != null) {
                    // copy takes services, working days, employees and the loading flag in that
                    // order; each case passes the current value for all but the one it replaces.
                    this.viewModel.updateValue(state2.copy(list, state2.getWorkingDays(), state2.getEmployees(), state2.isLoading()));
                }
                return Unit.INSTANCE;
            case 2:
                WorkingDays workingDays = (WorkingDays) obj;
                ManagementViewModelState state3 = this.viewModel.current;
                if (state3 != null) {
                    this.viewModel.updateValue(state3.copy(state3.getServices(), workingDays, state3.getEmployees(), state3.isLoading()));
                }
                return Unit.INSTANCE;
            default:
                // Any variant besides 0, 1 and 2 lands here, so 3 and -1 both replace the
                // employees list.
                List list2 = (List) obj;
                ManagementViewModelState state4 = this.viewModel.current;
                if (state4 != null) {
                    this.viewModel.updateValue(state4.copy(state4.getServices(), state4.getWorkingDays(), list2, state4.isLoading()));
                }
                return Unit.INSTANCE;
        }
    }
}
