package app.ui.calendar2;

import androidx.lifecycle.ViewModelKt;

import app.data.CalendarRepository;
import app.data.model.WorkingDays;
import app.data.source.DataSource;
import app.util.Coroutines;
import app.viewmodel.ListStateViewModel;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import kotlinx.serialization.json.LambdaGroup;

/**
 * Holds the calendar screen state and keeps it updated from nine collector jobs started during
 * construction.
 */
public final class ScreenViewModel extends ListStateViewModel {
    public final CalendarRepository repository;

    public ScreenViewModel(DataSource dataSource, CalendarRepository a2) {
        super(new LambdaGroup(5));
        this.repository = a2;
        // 63 sets one bit for each of the six null arguments.
        WorkingDays workingDays = new WorkingDays(null, null, null, null, null, null, 63, null);
        EmptyList emptyList = EmptyList.INSTANCE;
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        // Starts with every list and map empty and the flag set to true; this is set before any
        // job is launched, so updates that copy the current state find one.
        updateValue(new CalendarViewModelState(emptyList, emptyList, workingDays, emptyList, emptyList, emptyMap, emptyMap, emptyList, true));
        // The jobs run in viewModelScope, so they are cancelled when the view model is cleared.
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new CollectDateFlow(this, null), 3);
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new CollectThirdFlow(this, null), 3);
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new CollectFourthFlow(this, null), 3);
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new CollectFifthFlow(this, null), 3);
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new CollectSixthFlow(this, null), 3);
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new CollectSeventhFlow(this, null), 3);
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new CollectEighthFlow(this, null), 3);
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new CollectNinthFlow(this, null), 3);
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new CollectPrimaryFlow(this, null), 3);
    }
}
