package app.ui.management

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.data.model.AppColors
import app.data.model.Appointment
import app.data.model.AppointmentSettings
import app.data.model.Room
import app.data.model.parseHexColor
import app.staff.EmployeeViewModel
import app.ui.calendar2.ScreenViewModel
import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewAppointmentSheet(
    onClose: () -> Unit,
    onSave: (Appointment) -> Unit,
    defaultDate: String,
    defaultTime: String?,
) {
    val screenVm = koinViewModel<ScreenViewModel>()
    val screenState by screenVm.state.collectAsStateWithLifecycle()

    val employeeVm = koinViewModel<EmployeeViewModel>()
    val employeeState by employeeVm.state.collectAsStateWithLifecycle()

    // Until the screen state is Content, the sheet still opens, with empty services and working
    // days and default settings, rather than waiting for data to load.
    val services = (screenState as? ScreenViewModel.Content)?.services.orEmpty()
    val workingDays = (screenState as? ScreenViewModel.Content)?.workingDays.orEmpty()
    // Employees fall back to an empty list until their state is Loaded, independently of the
    // screen state above.
    val employees = (employeeState as? EmployeeViewModel.Loaded)?.employees.orEmpty()
    val settings = (screenState as? ScreenViewModel.Content)?.settings ?: AppointmentSettings()

    // Skipping the partial state makes the sheet open fully expanded, so the whole form is
    // reachable without a drag.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // With no drag handle and zero content insets, the sheet adds no padding of its own; any
    // spacing for system bars has to come from the form.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
        containerColor = AppColors.background,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        NewAppointmentForm(
            onClose = onClose,
            onSave = onSave,
            workingDays = workingDays,
            employees = employees,
            defaultDate = defaultDate,
            services = services,
            settings = settings,
            defaultTime = defaultTime,
        )
    }
}
