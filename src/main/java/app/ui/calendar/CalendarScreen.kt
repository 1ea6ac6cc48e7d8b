/*
 * Hosts the month calendar. It keeps the shown month, year and selected date as local state and
 * builds the grid cells for that month. It passes them, along with the view model's Content and
 * the staff list, to CalendarSheetContent.Content. A spinner shows until the state is Content, and
 * the floating button calls onAdd.
 */
package app.ui.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.data.model.AppColors
import app.salon.data.SalonDataRepository
import app.ui.calendar2.Content
import app.ui.calendar2.ScreenViewModel
import app.util.DateRanges
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The salon's month calendar (HOURLY): the month grid and the selected day's agenda
 * (CalendarSheetContent.Content), and the button that opens the new-appointment sheet.
 */
@Composable
fun CalendarScreen(onAdd: () -> Unit, onDateClick: (Any?) -> Unit) {
    val viewModel = koinViewModel<ScreenViewModel>()
    val state by viewModel.publicState.collectAsState()
    val staff by koinInject<SalonDataRepository>().employeesState.collectAsState()
    // now and today are remembered once, so they stay fixed for as long as the screen stays
    // composed, even past midnight.
    val now = remember { DateRanges.currentPeriod() }
    val today = remember { DateRanges.formatDate(now.year, now.month, DateRanges.currentDay()) }
    // month, year and selectedDate are handed on as MutableState so the content can change them. A
    // change of month or year recomputes days.
    val month = remember { mutableStateOf(now.month) }
    val year = remember { mutableStateOf(now.year) }
    val selectedDate = remember { mutableStateOf(today) }
    // Monday first: blanks before the 1st, then every day of the month.
    val days = remember(year.value, month.value) {
        // For example, if dayOfWeek returns 3 for the 1st, (3 + 6) % 7 = 2 leading blanks; 1 gives
        // 0 blanks, and 0 or 7 give 6.
        val blanks = (DateRanges.dayOfWeek(year.value, month.value, 1) + 6) % 7
        List<String?>(blanks) { null } +
            (1..DateRanges.daysInMonth(year.value, month.value)).map { DateRanges.formatDate(year.value, month.value, it) }
    }
    Scaffold(
        containerColor = AppColors.Background,
        floatingActionButton = {
            FloatingActionButton(onClick = onAdd, shape = CircleShape, containerColor = AppColors.terracotta, contentColor = Color.White) {
                Icon(Icons.Filled.Add, contentDescription = "Nuovo Appuntamento", modifier = Modifier.size(28.dp))
            }
        },
    ) { padding ->
        val content = state as? Content
        // The state is checked on every recomposition, so the grid replaces the spinner as soon as
        // the view model emits Content.
        if (content == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.Primary) }
        } else {
            // The Scaffold padding is passed on so the content stays clear of the area the
            // scaffold reserves.
            CalendarSheetContent.Content(padding, month, year, selectedDate, days, today, content, onDateClick, staff)
        }
    }
}
