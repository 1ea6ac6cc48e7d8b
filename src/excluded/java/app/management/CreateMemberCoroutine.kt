package app.management

import app.data.model.Employee
import app.ui.calendar2.SaveBookingSlots
import app.ui.calendar2.ScreenViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CreateMemberCoroutine(private val repository: ScreenViewModel, private val session: Employee?, private val pin: String, private val name: String, private val color: String, private val avatar: String, private val age: Int, private val flags: Int) {
    fun run() {
        // Requires a session. A null one throws NullPointerException here, before anything is
        // launched.
        val adminId = session!!.getIdValue()
        // Runs on the view model's scope, not the caller's.
        repository.viewModelScope.launch { SaveBookingSlots(repository, adminId, pin, name, color, avatar, age, flags).invoke() }
    }
}
