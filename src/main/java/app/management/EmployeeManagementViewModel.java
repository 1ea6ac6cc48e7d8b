/*
 * Holds employee-management screen state: it starts empty with its flag set, then launches four
 * observe jobs, for services, working days, employees and loading, each in its own coroutine on
 * viewModelScope. errorMessage turns raw error text into Italian messages for the user.
 */
package app.management;

import androidx.lifecycle.ViewModelKt;

import app.data.model.WorkingDays;
import app.salon.data.SalonDataRepository;
import app.viewmodel.ListStateViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class EmployeeManagementViewModel extends ListStateViewModel<ManagementViewModelState> {
    public final SalonDataRepository repository;

    public EmployeeManagementViewModel(SalonDataRepository repository) {
        // The base class gets a mapping that runs each ManagementViewModelState through present.
        super(state -> ManagementViewModelStateKt.present((ManagementViewModelState) state));
        this.repository = repository;
        // The initial state is set before any job starts, so observers first see two empty lists,
        // default working days and the flag set to true.
        updateValue(new ManagementViewModelState(CollectionsKt.emptyList(), new WorkingDays(), CollectionsKt.emptyList(), true));
        // Jobs on viewModelScope are cancelled when the view model is cleared; their launch order
        // does not fix the order of their updates.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ObserveServicesJob(this).invoke(c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ObserveWorkingDaysJob(this).invoke(c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ObserveEmployeesJob(this).invoke(c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ObserveLoadingJob(this).invoke(c));
    }

    public static final String errorMessage(EmployeeManagementViewModel viewModel, String message) {
        // Null gives a generic error. Otherwise the checks run in this order with case-sensitive
        // substring matching and the first hit wins, so a message containing both invalid_pin and
        // pin_format gets the wrong-PIN text; anything unmatched becomes "Errore: " plus the raw
        // message.
        return message == null ? "Si è verificato un errore." : StringsKt.contains(message, "invalid_pin", false) ? "PIN errato." : StringsKt.contains(message, "forbidden", false) ? "Solo l'amministratore può eseguire questa azione." : StringsKt.contains(message, "last_admin", false) ? "Non puoi rimuovere l'ultimo amministratore." : StringsKt.contains(message, "has_future_appointments", false) ? "Riassegna o cancella prima gli appuntamenti futuri di questo dipendente." : StringsKt.contains(message, "pin_format", false) ? "Il PIN deve avere da 4 a 8 cifre." : StringsKt.contains(message, "name_required", false) ? "Il nome è obbligatorio." : StringsKt.contains(message, "invalid_role", false) ? "Ruolo non valido." : StringsKt.contains(message, "invalid_color", false) ? "Colore non valido." : StringsKt.contains(message, "invalid_avatar", false) ? "L'iniziale deve essere di 1-2 caratteri." : StringsKt.contains(message, "invalid_time_range", false) ? "L'orario di apertura deve essere prima di quello di chiusura." : StringsKt.contains(message, "invalid_time_format", false) ? "Formato orario non valido (usa HH:MM)." : StringsKt.contains(message, "not_authenticated", false) ? "Devi essere autenticato." : StringsKt.contains(message, "employee_not_found", false) ? "Dipendente non trovato." : "Errore: ".concat(message);
    }
}
