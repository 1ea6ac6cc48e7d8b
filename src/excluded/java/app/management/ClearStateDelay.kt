package app.management

import C6.B_2
import androidx.compose.runtime.MutableState

class ClearStateDelay(
    val state: MutableState<Any?>,
) {
    suspend fun run() {
        B_2.l(2500L)
        colorPalette
        // The state is cleared only once B_2.l(2500L) has returned.
        state.value = null
    }
}
