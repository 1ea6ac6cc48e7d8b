package app.ui.management

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.ZenithInput
import app.ui.components.ZenithLabel
import app.ui.shoplogin.LoginUiState
import app.ui.shoplogin.LoginViewModel
import app.data.model.AppColors
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import app.data.model.Appointment
import app.data.model.WorkingDays
import app.salon.data.SalonRepository2
import app.session.BookingViewModel
import app.session.Content as SessionContent
import app.ui.calendar.TimeSlotChip
import app.ui.calendar2.Content
import app.ui.calendar2.ScreenViewModel
import org.koin.compose.koinInject

/**
 * Shop login screen and small chip composables.
 */
abstract class AnalyticsComponents {
    /**
     * Members live in the companion, so callers use AnalyticsComponents.ShopLoginScreen without an
     * instance of the abstract class.
     */
    companion object {
        @JvmField
        var primaryHolder: ImageVector? = null

        @JvmField
        var icon: ImageVector? = null

        @Composable
        fun ShopLoginScreen(onLoginSuccess: () -> Unit) {

            val viewModel: LoginViewModel = koinViewModel()
            val uiState: State<Any?> = viewModel.uiState.collectAsStateWithLifecycle()
            // React to login events emitted by the view model
            LaunchedEffect(viewModel.loginSuccess) {
                // collect suspends for as long as the effect lives, so every emission calls
                // onLoginSuccess, not just the first. The effect restarts only when the
                // loginSuccess instance changes.
                viewModel.loginSuccess.collect { onLoginSuccess() }
            }
            // The flow is read as State<Any?>, so the safe cast decides what is drawn. If the
            // value is null or not a LoginUiState, the screen renders nothing and shows no
            // fallback.
            val state = uiState.value as? LoginUiState
            if (state != null) {
                // imePadding comes before verticalScroll so the scroll viewport shrinks above the
                // keyboard and the lower fields can still be scrolled into view. Padding comes
                // after the scroll, so it scrolls with the content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppColors.Background)
                        .imePadding()
                        .verticalScroll(rememberScrollState())
                        .padding(26.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // clip comes before background so the fill takes the rounded 24.dp shape
                    // instead of a square.
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .background(AppColors.Primary),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "Z",
                            color = Color.Black,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(modifier = Modifier.height(32.dp))
                    Text(
                        "Benvenuto in Zenith",
                        color = AppColors.TextPrimary,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = "Accedi al tuo negozio",
                        modifier = Modifier.padding(top = 8.dp),
                        color = AppColors.TextSecondary,
                        fontSize = 15.sp,
                    )
                    Spacer(modifier = Modifier.height(48.dp))
                    ZenithLabel("Email Negozio", Modifier.fillMaxWidth())
                    ZenithInput(
                        state.email,
                        viewModel::onEmailChange,
                        "nome@negozio.it",
                        Modifier.fillMaxWidth(),
                        false
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    ZenithLabel("Password", Modifier.fillMaxWidth())
                    ZenithInput(
                        state.password,
                        viewModel::onPasswordChange,
                        "••••••••",
                        Modifier.fillMaxWidth(),
                        true
                    )
                    // The error line exists only while an error is set. When it clears, the
                    // spacing below closes up.
                    if (state.error != null) {
                        state.error.let {
                            Text(
                                text = it,
                                modifier = Modifier.padding(top = 12.dp),
                                color = Color(0xFFE05050),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(40.dp))
                    // The button is clickable only while state.enabled is true, so login() is
                    // gated by the view model's state rather than by checks here.
                    Button(
                        onClick = { viewModel.login() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                        enabled = state.enabled,
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.Primary,
                            contentColor = Color.White,
                            disabledContainerColor = AppColors.Disabled,
                            disabledContentColor = Color.White
                        )
                    ) { Text(if (state.isLoading) "Accesso in corso..." else "Accedi") }
                }
            }
        }

        /** The trial has ended: nothing else opens; the button signs the shop out. */
        @Composable
        fun DashboardCard(onClick: () -> Unit) {
            Column(
                modifier = Modifier.fillMaxSize().background(AppColors.Background).padding(26.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Periodo di prova terminato", color = AppColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Text(
                    "Il periodo di prova di questo negozio è scaduto. Attiva l'abbonamento per continuare.",
                    modifier = Modifier.padding(top = 10.dp),
                    color = AppColors.TextSecondary,
                    fontSize = 15.sp,
                )
                Spacer(modifier = Modifier.height(28.dp))
                Button(
                    onClick = onClick,
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary, contentColor = Color.White)
                ) { Text("Esci") }
            }
        }

        // ── Componenti secondari ──────────────────────────────────────────────────────
        @Composable
        fun SmallChip(text: String) {
            // clip then background gives rounded corners. Padding after background keeps the
            // surface colour behind the 7.dp by 3.dp inset around the text.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(AppColors.Surface)
                    .padding(horizontal = 7.dp, vertical = 3.dp)
            ) {
                Text(
                    text,
                    color = AppColors.TextSecondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }


        // ── From AnalyticsComponents.2.kt: CalendarGrid ──

        // ── end of CalendarGrid ──

        // ── From AnalyticsComponents.4.kt: DailyManagementScreen ──

        // ── end of DailyManagementScreen ──

        // ── From AnalyticsComponents.8.kt (StaffTab): StaffTab ──

        // ── end of StaffTab ──

        // ── From AnalyticsComponents.8.kt (TimeSlotGroup): TimeSlotGroup ──

        @OptIn(ExperimentalLayoutApi::class)
        @Composable
        fun TimeSlotGroup(label: String, slots: ArrayList<String>, selected: String, onSelect: (String) -> Unit) {
            Text(label, modifier = Modifier.padding(bottom = 8.dp), color = AppColors.textSecondary,
                fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A chip is marked selected by string equality, so if selected matches no slot, no
                // chip is highlighted.
                slots.forEach { slot ->
                    TimeSlotChip(slot = slot, selected = slot == selected, onClick = { onSelect(slot) })
                }
            }
        }

        // ── end of TimeSlotGroup ──

        // ── From AnalyticsComponents.9.kt: formatTimeSlots ──

        @JvmStatic
        fun formatTimeSlots(d: WorkingDays): ArrayList<String> {
            val s = ArrayList<String>()
            // Slots step by 30 minutes from the opening minute. Open 09:00 (540) and close 10:30
            // (630) gives 09:00, 09:30 and 10:00; 10:30 itself is excluded. A close at or before
            // open yields an empty list.
            var c = parseTimeToMinutes(d.openTime)
            val e = parseTimeToMinutes(d.closeTime)
            val bS: Int? = d.breakStart?.let { parseTimeToMinutes(it) }
            val bE: Int? = d.breakEnd?.let { parseTimeToMinutes(it) }
            while (c < e) {
                // The break is half-open, so a 12:00–13:00 break drops 12:00 and 12:30 but keeps
                // 13:00. A break is applied only when both ends are set.
                val isB = bS != null && bE != null && c in bS..< bE
                if (!isB) s.add("${(c / 60).toString().padStart(2, '0')}:${(c % 60).toString().padStart(2, '0')}")
                c += 30
            }
            return s
        }

        // ── end of formatTimeSlots ──

        // ── From AnalyticsComponents.kt of the first commit: AddRoomButton, parseTimeToMinutes ──

        fun parseTimeToMinutes(text: String): Int {
            // Missing or non-numeric parts count as 0 and anything after the second part is ignored.
            val list = text.split(":")
            val hours = (list.getOrNull(0)?.toIntOrNull() ?: 0)
            val hourMinutes = hours * 60
            val minutes = list.getOrNull(1)?.toIntOrNull()
            return hourMinutes + (minutes ?: 0)
        }

        // ── end of AddRoomButton, parseTimeToMinutes ──
    }
}

// ── From AnalyticsComponents.3.kt: DailyAnalyticsContent ──

// ── end of DailyAnalyticsContent ──

// ── From AnalyticsComponents.5.kt: EmptyRoomsState, FeatureDot, MonthsTab ──

// ── end of EmptyRoomsState, FeatureDot, MonthsTab ──

// ── From AnalyticsComponents.6.kt (NewAppointmentSheet): NewAppointmentSheet ──

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewAppointmentSheet(
    onClose: () -> Unit,
    onSave: (Appointment) -> Unit,
    defaultDate: String,
    defaultTime: String?,
) {
    val screenVm = koinViewModel<ScreenViewModel>()
    val screenState by screenVm.publicState.collectAsStateWithLifecycle()

    val employeesState = koinInject<SalonRepository2>().employeesState
    val employees by employeesState.collectAsStateWithLifecycle()
    // The server's refusal of the last save, kept in the session state while the sheet stays open.
    val session by koinViewModel<BookingViewModel>().publicState.collectAsStateWithLifecycle()

    // Until the screen state is Content, the sheet still opens, with empty services and default
    // working days, rather than waiting for data to load.
    val services = (screenState as? Content)?.services.orEmpty()
    val workingDays = (screenState as? Content)?.workingDays ?: WorkingDays()

    // Skipping the partial state makes the sheet open fully expanded, so the whole form is
    // reachable without a drag.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // With no drag handle, the sheet adds no padding of its own; its content keeps clear of the
    // keyboard through the ime insets.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
        containerColor = AppColors.background,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.ime },
    ) {
        NewAppointmentForm(
            onClose = onClose,
            onSave = onSave,
            workingDays = workingDays,
            employees = employees,
            defaultDate = defaultDate,
            services = services,
            defaultTime = defaultTime,
            error = (session as? SessionContent)?.appointmentError,
        )
    }
}

// ── end of NewAppointmentSheet ──

// ── From AnalyticsComponents.6.kt (rooms): RoomDialog, RoomListCard ──

// ── end of RoomDialog, RoomListCard ──
