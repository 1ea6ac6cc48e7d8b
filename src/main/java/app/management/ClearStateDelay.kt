package app.management

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ClearStateDelay(
    val state: MutableState<String?>,
) {
    suspend fun run() {
        delay(2500L)
        // The state is cleared only once the delay has passed, so the message stays readable.
        state.value = null
    }
}
