package app.ui.shoplogin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.salon.data.SalonRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Signs the shop in with its email and password (SalonRepository.signInWithEmail). */
class LoginViewModel(private val sessionRepository: SalonRepository) : ViewModel() {
    private val state = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = state

    private val success = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val loginSuccess: SharedFlow<Unit> = success

    fun onEmailChange(value: String) = state.update { it.copy(email = value, error = null) }

    fun onPasswordChange(value: String) = state.update { it.copy(password = value, error = null) }

    fun login() {
        val current = state.value
        if (current.email.isBlank() || current.password.isBlank()) {
            state.update { it.copy(error = "Inserisci email e password.") }
            return
        }
        state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            val ok = sessionRepository.signInWithEmail(current.email.trim(), current.password)
            state.update {
                it.copy(isLoading = false, error = if (ok) null else "Email o password non corretti.")
            }
            if (ok) success.emit(Unit)
        }
    }
}
