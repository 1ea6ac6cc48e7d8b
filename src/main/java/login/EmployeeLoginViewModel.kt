package login

import androidx.lifecycle.viewModelScope
import app.push.PushRegistrar
import app.salon.data.SalonRepository
import app.salon.data.SalonDataRepository
import app.viewmodel.ListStateViewModel
import kotlinx.coroutines.launch

/**
 * The employee PIN screen's view model: the salon's employees, the chosen one, the PIN typed so
 * far; events carry LoginSuccess once the PIN is verified.
 */
class EmployeeLoginViewModel(
    val sessionRepository: SalonRepository,
    val salonDataRepository: SalonDataRepository,
    val pushRegistrar: PushRegistrar,
) : ListStateViewModel<LoginViewModelState>({ state: LoginViewModelState ->
    LoginContentState(state.employees, state.selectedEmployee, state.pin, state.isError, state.isVerifying)
}) {
    val events get() = items

    init {
        updateValue(LoginViewModelState(emptyList(), null, "", false, false))
        viewModelScope.launch { CollectEmployeesCoroutine(this@EmployeeLoginViewModel).invoke() }
    }
}
