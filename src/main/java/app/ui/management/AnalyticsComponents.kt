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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.data.model.Employee
import app.management.ClearStateAction
import app.management.ComposableButtonLabels
import app.management.EmployeeFormParams
import app.ui.buttons.AddItemButton
import app.ui.cards.EmployeeCard
import app.ui.components.DialogActionHandler
import app.ui.components.PinSubmitCallback
import app.ui.components.ZenithPinDialog
import app.ui.dialogs.ChangePinDialog
import app.ui.employees.EmployeeFormContent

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

        /**
         * Every staff change goes through two steps. First the inline form or dialog collects the
         * input, then a PIN dialog asks for the administrator PIN, and only that second step calls the
         * callbacks.
         */
        @Composable
        fun StaffTab(
            employees: List<Employee>,
            canManage: Boolean,
            onCreate: (EmployeeFormParams, String) -> Unit,
            onUpdate: (String, EmployeeFormParams, String) -> Unit,
            onChangePin: (String, String, String) -> Unit,
            onDeactivate: (String, String) -> Unit,
            onLockedAttempt: () -> Unit
        ) {
            // At most one confirmation value is set by each action, and each is cleared before its
            // callback runs, so the dialog closes whatever the callback does.
            var showAddForm by remember { mutableStateOf(false) }
            val editingId = remember { mutableStateOf<String?>(null) }
            val pinChangeTarget = remember { mutableStateOf<Employee?>(null) }
            val showDeleteConfirm = remember { mutableStateOf<Employee?>(null) }
            var showCreateConfirm by remember { mutableStateOf<EmployeeFormParams?>(null) }
            val showUpdateConfirm = remember { mutableStateOf<Pair<String, EmployeeFormParams>?>(null) }
            val showChangePinConfirm = remember { mutableStateOf<Pair<String, String>?>(null) }
            val showDeactivateConfirm = remember { mutableStateOf<String?>(null) }
            // ── Existing employees ────────────────────────────────────────────────────
            employees.forEach { emp ->
                when (editingId.value) {
                    // Only one employee can be edited at a time. The row whose id matches editingId is
                    // replaced by the inline form, and the form closes as soon as it hands its values
                    // to the PIN step.
                    emp.id -> {
                        EmployeeFormContent(
                            default = EmployeeFormParams(
                                name = emp.name, role = emp.role, avatar = emp.avatar, color = emp.color, email = emp.email, pin = ""),
                            title = "Salva modifiche",
                            isEditing = true,
                            onConfirm = remember(emp) { PinSubmitCallback(emp, showUpdateConfirm, editingId, 0) },
                            onCancel = { editingId.value = null },
                            onChangePin = { pinChangeTarget.value = emp }
                        )
                    }
                    else -> {
                        // The canManage check happens on click, so users without rights still see the
                        // row and get onLockedAttempt instead.
                        EmployeeCard(
                            employee = emp,
                            canManage = canManage,
                            onEdit = remember(emp, canManage) { DialogActionHandler(canManage, onLockedAttempt, emp, editingId, 0) },
                            onDeactivate = remember(emp, canManage) { DialogActionHandler(canManage, onLockedAttempt, emp, showDeleteConfirm, 1) }
                        )
                    }
                }
            }

            // The add button and the add form are never shown together.
            if (!showAddForm) {
                AddItemButton("Aggiungi dipendente", onClick = {
                    if (canManage) showAddForm = true else onLockedAttempt() })
            } else {
                EmployeeFormContent(
                    default = EmployeeFormParams(
                        name = "", role = "employee", avatar = "", color = "#A8C5F0", email = null, pin = ""),
                    title = "Aggiungi dipendente",
                    isEditing = false,
                    onConfirm = { params -> showCreateConfirm = params; showAddForm = false },
                    onCancel = { showAddForm = false },
                    onChangePin = null)
            }
            // ── Modals ────────────────────────────────────────────────────────────────
            showCreateConfirm?.let { params ->
                ZenithPinDialog(
                    onDismiss = { showCreateConfirm = null },
                    onConfirm = { pin -> showCreateConfirm = null; onCreate(params, pin) },
                    title = "Conferma con il tuo PIN",
                    message = "Per aggiungere un nuovo dipendente, conferma con il tuo PIN amministratore.")
            }
            showUpdateConfirm.value?.let { (id, params) ->
                ZenithPinDialog(
                    onDismiss = { showUpdateConfirm.value = null },
                    onConfirm = { pin ->
                        showUpdateConfirm.value = null
                        onUpdate(id, params, pin)
                    },
                    title = "Conferma modifiche",
                    message = "Per salvare le modifiche al dipendente, conferma con il tuo PIN amministratore.")
            }
            // The new PIN is held here until the administrator PIN is entered. onChangePin then gets
            // the employee id, the new PIN and the administrator PIN, in that order.
            pinChangeTarget.value?.let { emp ->
                ChangePinDialog(
                    employeeName = emp.name,
                    onDismiss = { pinChangeTarget.value = null },
                    onConfirm = remember(emp) { PinSubmitCallback(emp, showChangePinConfirm, pinChangeTarget, 1) }
                )
            }
            showChangePinConfirm.value?.let { (empId, newPin) ->
                ZenithPinDialog(
                    onDismiss = { showChangePinConfirm.value = null },
                    onConfirm = { adminPin ->
                        showChangePinConfirm.value = null
                        onChangePin(empId, newPin, adminPin)
                    },
                    title = "Conferma con il tuo PIN",
                    message = "Per cambiare il PIN del dipendente, conferma col tuo PIN amministratore.")
            }
            // Deactivation needs a plain yes/no dialog first, and only after that the PIN dialog.
            showDeleteConfirm.value?.let { emp ->
                AlertDialog(
                    onDismissRequest = { showDeleteConfirm.value = null },
                    confirmButton = {
                        TextButton(onClick = {
                            showDeactivateConfirm.value = emp.id
                            showDeleteConfirm.value = null
                        }) { with(ComposableButtonLabels(8)) { invoke() } }
                    },
                    dismissButton = {
                        TextButton(onClick = remember { ClearStateAction(20, showDeleteConfirm) }) { with(ComposableButtonLabels(9)) { invoke() } }
                    },
                    title = { Text("Disattivare dipendente?", color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold) },
                    text = { Text("${emp.name} non potrà più accedere e non comparirà nelle prenotazioni. Gli appuntamenti passati restano consultabili.", color = AppColors.textSecondary) },
                    containerColor = AppColors.surface
                )
            }
            showDeactivateConfirm.value?.let { empId ->
                ZenithPinDialog(
                    onDismiss = { showDeactivateConfirm.value = null },
                    onConfirm = { pin ->
                        showDeactivateConfirm.value = null
                        onDeactivate(empId, pin)
                    },
                    title = "Conferma con il tuo PIN",
                    message = "Per disattivare il dipendente, conferma col tuo PIN amministratore.")
            }
        }

        // ── end of StaffTab ──

        // ── From AnalyticsComponents.8.kt (TimeSlotGroup): TimeSlotGroup ──

        // ── end of TimeSlotGroup ──

        // ── From AnalyticsComponents.9.kt: formatTimeSlots ──

        // ── end of formatTimeSlots ──

        // ── From AnalyticsComponents.kt of the first commit: AddRoomButton, parseTimeToMinutes ──

        // ── end of AddRoomButton, parseTimeToMinutes ──
    }
}

// ── From AnalyticsComponents.3.kt: DailyAnalyticsContent ──

// ── end of DailyAnalyticsContent ──

// ── From AnalyticsComponents.5.kt: EmptyRoomsState, FeatureDot, MonthsTab ──

// ── end of EmptyRoomsState, FeatureDot, MonthsTab ──

// ── From AnalyticsComponents.6.kt (NewAppointmentSheet): NewAppointmentSheet ──

// ── end of NewAppointmentSheet ──

// ── From AnalyticsComponents.6.kt (rooms): RoomDialog, RoomListCard ──

// ── end of RoomDialog, RoomListCard ──
