package login

import kotlinx.coroutines.delay

class ClearErrorAfterDelay(
        @JvmField val content: LoginContentState,
        @JvmField val container: FieldState
) {
    suspend operator fun invoke() {
        // Checks the captured content, not the live state.
        if (!this.content.isError) {
            return
        }
        val delayMillis: Long = 700L
        delay(delayMillis)
        val state = this.container.current
        if (state != null) {
            // After 700 ms this clears whichever state is current then.
            this.container.updateValue((state as LoginViewModelState).copy(pin = "", isError = false))
        }
    }
}
