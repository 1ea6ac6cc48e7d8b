package app.management

import app.data.model.Employee
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.launch

class RoomCreateHandler(private val scope: kotlinx.coroutines.CoroutineScope, private val viewModel: ScreenViewModel, private val session: Employee?, private val name: String, private val color: String, private val avatar: String, private val maxGuests: Int, private val price: Int) : Function1<String, Unit> {
    override fun invoke(pin: String) {
        // The form values are captured when the handler is built, and only the PIN arrives at call
        // time.
        scope.launch { RoomCreateJob(viewModel, session, pin, name, color, avatar, maxGuests, price).run() }
    }
}
