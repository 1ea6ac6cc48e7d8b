package app.management

import androidx.compose.runtime.MutableState

class InputFilterHandler(private val kind: Int, state: MutableState<*>) : Function1<Any?, Unit> {
    // The state's type depends on the kind (a String, an Int or a pending callback).
    @Suppress("UNCHECKED_CAST")
    private val stateHolder = state as MutableState<Any?>

    override fun invoke(input: Any?) {
        when (kind) {
            // These kinds hold a pending callback. It runs once with the text and is then cleared
            // so it cannot fire twice; a call after that is ignored.
            0, 1, 8, 9 -> {
                val text = input as String
                @Suppress("UNCHECKED_CAST")
                val handler = stateHolder.value as Function1<String, Unit>? ?: return
                handler(text)
                stateHolder.value = null
            }
            2 -> {
                stateHolder.value = input as Int
            }
            3 -> {
                val text = input as String
                stateHolder.value = text.filter { it.isDigit() }
            }
            5 -> {
                val text = input as String
                stateHolder.value = text
            }
            6 -> {
                val text = input as String
                // Input longer than two characters is dropped, and the previous value is kept.
                if (text.length <= 2) stateHolder.value = text.uppercase()
            }
            10 -> {
                val text = input as String
                stateHolder.value = text.trimStart()
            }
            else -> {
                val text = input as String
                // Accepts at most eight digits. An empty string passes because all() is true on
                // it.
                if (text.length <= 8 && text.all { it.isDigit() }) {
                    stateHolder.value = text
                }
            }
        }
    }
}
