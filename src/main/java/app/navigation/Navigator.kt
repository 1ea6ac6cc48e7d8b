package app.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted

/**
 * The back stack of screens. navHistory publishes a copy of it; screen is its top entry.
 */
class Navigator {
    val backStack: MutableList<Screen> = mutableListOf(Screen.Login)
    val navHistory = MutableStateFlow(backStack.toList())
    val screen: StateFlow<Screen> = navHistory.map { it.last() }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, Screen.Login)

    /** Opens screen on top of the stack; a tab screen or a root screen starts a new stack. */
    fun navigateTo(screen: Screen) {
        if (screen in ROOTS) backStack.clear()
        if (backStack.lastOrNull() != screen) backStack.add(screen)
        navHistory.value = backStack.toList()
    }

    private companion object {
        val ROOTS = setOf(
            Screen.Login, Screen.Booking, Screen.Dashboard, Screen.EmployeeSelect, Screen.Calendar,
            Screen.Overview, Screen.Management, Screen.Settings,
        )
    }
}
