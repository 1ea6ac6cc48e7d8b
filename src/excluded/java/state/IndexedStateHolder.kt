/*
 * StateHolder whose Compose state starts from IndexedState for the given index.
 */
package state

import androidx.compose.runtime.mutableStateOf

class IndexedStateHolder(index: Int) : StateHolder {
    val state = mutableStateOf(IndexedState(index))
}
