package app.management

import app.data.model.Employee
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class PinEntryHandler(private val scope: kotlinx.coroutines.CoroutineScope, private val repository: ScreenViewModel, private val session: Employee, private val kind: Int) : Function2<String, String, Unit> {
    override fun invoke(id: String, pin: String) {
        // Kind 0 deletes a feed entry and any other kind deletes a member. Both run on the given
        // scope.
        when (kind) {
            0 -> scope.launch { FeedDeleteJob(repository, session, pin, id).invoke() }
            else -> scope.launch { MemberDeleteJob(repository, session, pin, id).invoke() }
        }
    }
}
