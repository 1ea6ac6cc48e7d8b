/*
 * Wraps BookingSheetContent in a full-height modal bottom sheet. The rooms and working days come
 * from the shared ScreenViewModel state, and the employee list comes from the repository.
 */
package app.ui.booking

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import app.data.model.AppColors
import app.data.model.WorkingDays
import app.salon.data.SalonDataRepository
import app.ui.calendar2.BookingSheetContent
import app.ui.calendar2.Content
import app.ui.calendar2.ScreenViewModel
import app.util.DateRanges
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The new stay sheet (DAILY): the form of BookingSheetContent over the rooms and working days of
 * the calendar state; it opens on the month of initialDate, or of today.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookingSheet(onClose: () -> Unit, onSave: (Any?) -> Unit, initialDate: String?) {
    val state by koinViewModel<ScreenViewModel>().publicState.collectAsState()
    // Until the state is Content, rooms fall back to an empty list and working days to a default
    // WorkingDays(), so the form still opens.
    val content = state as? Content
    val employees by koinInject<SalonDataRepository>().employeesState.collectAsState()
    // A given initialDate is passed through unchanged. Otherwise today's date is formatted from
    // the current period's year and month plus the current day.
    val date = initialDate ?: DateRanges.currentPeriod().let { DateRanges.formatDate(it.year, it.month, DateRanges.currentDay()) }
    // skipPartiallyExpanded opens the sheet straight to full height, and the ime insets keep the
    // form above the keyboard. A swipe down or an outside tap calls onClose.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
        containerColor = AppColors.background,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.ime },
        content = BookingSheetContent(
            onClose, onSave, content?.rooms.orEmpty(), employees, content?.workingDays ?: WorkingDays(), date,
        ),
    )
}
