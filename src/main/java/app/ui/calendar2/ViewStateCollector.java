/*
 * Folds values emitted by the view model's flows into its calendar state. Each collector is built
 * for one kind, and emit casts the emitted value to that kind's type, reads the view model's
 * current state, and stores a copy in which only the matching field is replaced while the other
 * eight are carried over. Emissions that arrive while current is null are dropped.
 */
package app.ui.calendar2;

import app.data.model.WorkingDays;
import app.viewmodel.ListStateViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ViewStateCollector implements FlowCollector {
    public final ScreenViewModel viewModel;
    /**
     * Fixed per instance, so one collector handles exactly one field; collecting several fields
     * takes one instance per kind.
     */
    public final int kind;

    /**
     * Holds a reference to the view model, not a copy of its state, so each emit sees the state
     * that is current at that moment.
     */
    public ViewStateCollector(ScreenViewModel viewModel, int kind) {
        this.kind=kind;
        this.viewModel = viewModel;
    }

    // Each kind copies the collected value into one field of the current state
    @Override
    public final Object emit(Object object, Continuation continuation) {
        // Field by kind: 2 sets the appointments, 3 the services, 4 the working days, 5 the rooms,
        // 6 the daily bookings, 7 the room pricings, the default the guest surcharges, 0 the iCal
        // feeds and 1 isLoading.
        switch (this.kind) {
            // Catches every kind above 7, and any negative kind, and treats the value as a Map of
            // guest surcharges.
            default: {
                // A value of the wrong type for the kind fails this cast with ClassCastException
                // before the state is read.
                Map map=(Map)object;
                CalendarViewModelState value=this.viewModel.current;
                // With no current state there is nothing to copy from, so the value is discarded
                // and is not replayed later.
                if (value != null) {
                    this.viewModel.updateValue(value.copy(value.getAppointments(), value.getServices(), value.getWorkingDays(), value.getRooms(), value.getDailyBookings(), value.getRoomPricings(), map, value.getIcalFeeds(), value.isLoading()));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Map map=(Map)object;
                CalendarViewModelState value=this.viewModel.current;
                if (value != null) {
                    this.viewModel.updateValue(value.copy(value.getAppointments(), value.getServices(), value.getWorkingDays(), value.getRooms(), value.getDailyBookings(), map, value.getRoomGuestSurcharges(), value.getIcalFeeds(), value.isLoading()));
                }
                return Unit.INSTANCE;
            }
            // For example, kind 6 emitting a two-item list leaves appointments, services and the
            // rest as they were and puts the two-item list in the fifth copy argument.
            case 6: {
                List list=(List)object;
                CalendarViewModelState value=this.viewModel.current;
                if (value != null) {
                    this.viewModel.updateValue(value.copy(value.getAppointments(), value.getServices(), value.getWorkingDays(), value.getRooms(), list, value.getRoomPricings(), value.getRoomGuestSurcharges(), value.getIcalFeeds(), value.isLoading()));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                List list=(List)object;
                CalendarViewModelState value=this.viewModel.current;
                if (value != null) {
                    this.viewModel.updateValue(value.copy(value.getAppointments(), value.getServices(), value.getWorkingDays(), list, value.getDailyBookings(), value.getRoomPricings(), value.getRoomGuestSurcharges(), value.getIcalFeeds(), value.isLoading()));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 is the only branch that expects a WorkingDays object rather than a List,
                // Map or Boolean.
                WorkingDays workingDays=(WorkingDays)object;
                CalendarViewModelState value=this.viewModel.current;
                if (value != null) {
                    this.viewModel.updateValue(value.copy(value.getAppointments(), value.getServices(), workingDays, value.getRooms(), value.getDailyBookings(), value.getRoomPricings(), value.getRoomGuestSurcharges(), value.getIcalFeeds(), value.isLoading()));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                List list=(List)object;
                CalendarViewModelState value=this.viewModel.current;
                if (value != null) {
                    this.viewModel.updateValue(value.copy(value.getAppointments(), list, value.getWorkingDays(), value.getRooms(), value.getDailyBookings(), value.getRoomPricings(), value.getRoomGuestSurcharges(), value.getIcalFeeds(), value.isLoading()));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                List list=(List)object;
                CalendarViewModelState value=this.viewModel.current;
                if (value != null) {
                    this.viewModel.updateValue(value.copy(list, value.getServices(), value.getWorkingDays(), value.getRooms(), value.getDailyBookings(), value.getRoomPricings(), value.getRoomGuestSurcharges(), value.getIcalFeeds(), value.isLoading()));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Unboxing throws NullPointerException if a null Boolean is emitted, and a
                // non-Boolean value throws ClassCastException.
                boolean isLoading=(Boolean)object;
                CalendarViewModelState value=this.viewModel.current;
                if (value != null) {
                    this.viewModel.updateValue(value.copy(value.getAppointments(), value.getServices(), value.getWorkingDays(), value.getRooms(), value.getDailyBookings(), value.getRoomPricings(), value.getRoomGuestSurcharges(), value.getIcalFeeds(), isLoading));
                }
                return Unit.INSTANCE;
            }
            case 0: {
                List list=(List)object;
                CalendarViewModelState value=this.viewModel.current;
                if (value != null) {
                    this.viewModel.updateValue(value.copy(value.getAppointments(), value.getServices(), value.getWorkingDays(), value.getRooms(), value.getDailyBookings(), value.getRoomPricings(), value.getRoomGuestSurcharges(), list, value.isLoading()));
                }
                // Every branch returns Unit without suspending, so emit completes straight after
                // the state update.
                return Unit.INSTANCE;
            }
        }
    }
}
