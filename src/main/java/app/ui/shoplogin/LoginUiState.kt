package app.ui.shoplogin

/** The shop login form: the button is enabled while no sign-in is running. */
data class LoginUiState(
    val email: String = "",
    val password: String = "",
    val error: String? = null,
    val isLoading: Boolean = false,
) {
    val enabled: Boolean get() = !isLoading
}
