package app.management;

import app.core.ListStateConfig;
import app.coroutines.Launchers;
import app.data.model.WorkingDays;
import app.salon.data.SalonRepository;
import app.session.SessionManager;
import app.text.StringFormatter;
import app.util2.EmptyItemList;
import app.viewmodel.ListStateViewModel;

/**
 * Holds the employee-management screen state and keeps it up to date from the repository.
 */
public final class EmployeeManagementViewModel extends ListStateViewModel {
    public final SalonRepository repository;

    public EmployeeManagementViewModel(SessionManager sessionManager, SalonRepository salonRepository) {
        super(new ListStateConfig(2));
        this.repository = salonRepository;
        // The state is set before the observers start, so their emissions never find a null state
        // and are never dropped.
        updateValue(new ManagementViewModelState(EmptyItemList.INSTANCE, new WorkingDays(null, null, null, null, null, null, 63, null), EmptyItemList.INSTANCE, true));
        // Each observer runs in its own job on this view model's scope, one per state field.
        Launchers.launch(androidx.lifecycle.O_2.g(this), null, new ObserveServicesJob(this, null), 3);
        Launchers.launch(androidx.lifecycle.O_2.g(this), null, new ObserveWorkingDaysJob(this, null), 3);
        Launchers.launch(androidx.lifecycle.O_2.g(this), null, new ObserveEmployeesJob(this, null), 3);
        Launchers.launch(androidx.lifecycle.O_2.g(this), null, new ObserveHolidaysJob(this, null), 3);
    }

    public static final String errorMessage(EmployeeManagementViewModel employeeManagementViewModel, String str) {
        // The checks run in order, and the first code found in the message wins. For example, a
        // message that contains both "forbidden" and "last_admin" gets the admin-only text. A null
        // message gives a generic text. An unknown message is shown after an "Errore: " prefix.
        return str == null ? "Si è verificato un errore." : StringFormatter.contains(str, "invalid_pin", false) ? "PIN errato." : StringFormatter.contains(str, "forbidden", false) ? "Solo l'amministratore può eseguire questa azione." : StringFormatter.contains(str, "last_admin", false) ? "Non puoi rimuovere l'ultimo amministratore." : StringFormatter.contains(str, "has_future_appointments", false) ? "Riassegna o cancella prima gli appuntamenti futuri di questo dipendente." : StringFormatter.contains(str, "pin_format", false) ? "Il PIN deve avere da 4 a 8 cifre." : StringFormatter.contains(str, "name_required", false) ? "Il nome è obbligatorio." : StringFormatter.contains(str, "invalid_role", false) ? "Ruolo non valido." : StringFormatter.contains(str, "invalid_color", false) ? "Colore non valido." : StringFormatter.contains(str, "invalid_avatar", false) ? "L'iniziale deve essere di 1-2 caratteri." : StringFormatter.contains(str, "invalid_time_range", false) ? "L'orario di apertura deve essere prima di quello di chiusura." : StringFormatter.contains(str, "invalid_time_format", false) ? "Formato orario non valido (usa HH:MM)." : StringFormatter.contains(str, "not_authenticated", false) ? "Devi essere autenticato." : StringFormatter.contains(str, "employee_not_found", false) ? "Dipendente non trovato." : "Errore: ".concat(str);
    }
}
