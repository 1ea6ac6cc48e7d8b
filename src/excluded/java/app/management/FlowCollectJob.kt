package app.management

import androidx.compose.runtime.MutableState

class FlowCollectJob(
    val viewModel: ManagementViewModel,
    val state: MutableState<*>,
) {
    suspend fun run() {
        // run does not return until collection of items ends or is cancelled.
        viewModel.items.collect(ItemsCollector(3, viewModel, state))
    }
}
