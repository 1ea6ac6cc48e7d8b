package app.management

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** Takes the view model's events in order: a ShowError's text goes to the screen's toast. */
class ItemsCollector(
    private val viewModel: EmployeeManagementViewModel,
    private val state: MutableState<String?>,
) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        val event = value.firstOrNull() ?: return
        if (event is ShowError) state.value = event.message
        viewModel.popItem()
    }
}
