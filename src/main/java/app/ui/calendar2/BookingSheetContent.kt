/*
 * Returns a ColumnScope composable lambda whose column fills the width and 92% of the height and
 * shows the AppHelpers new daily booking content.
 */
package app.ui.calendar2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.model.Employee
import app.data.model.Room
import app.data.model.WorkingDays
import app.util2.AppHelpers

/**
 * Not composable itself; callers run the returned lambda inside a ColumnScope.
 */
fun BookingSheetContent(
    onClose: () -> Unit,
    onSelect: (Any?) -> Unit,
    rooms: List<Room>,
    employees: List<Employee>,
    workingDays: WorkingDays,
    date: String,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.92f)) {
        AppHelpers.NewDailyBookingContent(onClose, onSelect, rooms, employees, workingDays, date)
    }
}
