/*
 * Holds the calendar screen's state. It seeds an empty, loading state, then starts nine coroutines
 * in the view model's scope, and each one collects one source and folds it into the shared state.
 * The base class is given a mapper that turns each state into its presented form through
 * CalendarStateBaseKt.present.
 */
package app.ui.calendar2;

import androidx.lifecycle.ViewModelKt;

import app.data.model.WorkingDays;
import app.salon.data.SalonDataSource;
import app.viewmodel.ListStateViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScreenViewModel extends ListStateViewModel<CalendarViewModelState> {
    public final SalonDataSource repository;

    public ScreenViewModel(SalonDataSource repository) {
        // The mapper casts each state to CalendarViewModelState before presenting it.
        super(state -> CalendarStateBaseKt.present((CalendarViewModelState) state));
        this.repository = repository;
        WorkingDays workingDays = new WorkingDays();
        // Argument order matches copy in ViewStateCollector: appointments, services, working days,
        // rooms, daily bookings, room pricings, guest surcharges, iCal feeds, then isLoading,
        // which starts as true.
        updateValue(new CalendarViewModelState(CollectionsKt.emptyList(), CollectionsKt.emptyList(), workingDays,
                CollectionsKt.emptyList(), CollectionsKt.emptyList(), MapsKt.emptyMap(), MapsKt.emptyMap(),
                CollectionsKt.emptyList(), true));
        // Seeding comes first because ViewStateCollector skips any emission while current is null;
        // the launched jobs run until viewModelScope is cancelled when the view model is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectLoadingFlowKt.CollectLoadingFlow(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectAppointmentsFlowKt.CollectAppointmentsFlow(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectServicesFlowKt.CollectServicesFlow(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectWorkingDaysFlowKt.CollectWorkingDaysFlow(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectRoomsFlowKt.CollectRoomsFlow(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectDailyBookingsFlowKt.CollectDailyBookingsFlow(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectRoomPricingsFlowKt.CollectRoomPricingsFlow(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectGuestSurchargesFlowKt.CollectGuestSurchargesFlow(this, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectIcalFeedsFlowKt.CollectIcalFeedsFlow(this, c));
    }
}
