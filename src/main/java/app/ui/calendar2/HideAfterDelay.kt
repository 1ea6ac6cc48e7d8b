/*
 * Sets the flag to false after a 1.5 second delay.
 */
package app.ui.calendar2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun HideAfterDelay(
    state: MutableState<Boolean>,
) {
    delay(1500L)
    state.value = false
}
