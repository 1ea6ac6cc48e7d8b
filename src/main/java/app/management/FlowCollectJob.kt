/*
 * Suspends while collecting the view model's items into an ItemsCollector sharing this state.
 */
package app.management

import androidx.compose.runtime.MutableState

class FlowCollectJob(
    val viewModel: EmployeeManagementViewModel,
    val state: MutableState<String?>,
) {
    suspend fun run() {
        viewModel.items.collect(ItemsCollector(viewModel, state))
    }
}
