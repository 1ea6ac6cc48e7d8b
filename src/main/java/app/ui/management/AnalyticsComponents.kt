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
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.RectangleShape
import app.data.model.Employee
import app.data.model.MONTH_NAMES
import app.data.model.Room
import app.data.model.WorkingDays
import app.data.model.parseHexColor
import app.management.DispatchLambda
import app.management.MemberFormHandler
import app.management.PinSubmitHandler
import app.management.RoomErrorNotice
import app.management.SaveRoomAction
import app.session.BookingViewModel
import app.session.Content as ContentState
import app.ui.calendar2.Content
import app.ui.calendar2.ScreenViewModel
import app.ui.components.ZenithPinDialog
import org.koin.compose.viewmodel.koinViewModel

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

        // Schermata principale
        @JvmStatic
        @Composable
        fun DailyManagementScreen(
            onNavigateToRoomDetail: (String) -> Unit
        ) {
            val viewModel = koinViewModel<BookingViewModel>()
            val contentState by viewModel.publicState.collectAsState()
            val vm = koinViewModel<ScreenViewModel>()
            val repositoryResult by vm.publicState.collectAsState()
            // Render nothing until both flows hold the expected types. This happens before any
            // remembered state is created, so the local state starts fresh once the data arrives.
            val uiState = contentState as? ContentState ?: return
            val calendarState = repositoryResult as? Content ?: return
            val employees = calendarState.rooms
            val workingDays = calendarState.workingDays
            val roomBookings = calendarState.roomPricings
            val seats = calendarState.roomGuestSurcharges
            val settings = calendarState.icalFeeds
            val isAdmin = uiState.isAdmin
            val currentUser = uiState.currentUser
            // Plain remember, so the tab goes back to the first one whenever this screen leaves
            // composition.
            var selectedTabIndex by remember { mutableStateOf(0) }
            val addRoomDialog = remember { mutableStateOf(false) }
            var showAddRoomDialog by addRoomDialog
            // Azione in attesa della conferma con PIN
            val pendingPin = remember { mutableStateOf<((String) -> Unit)?>(null) }
            var selectedRoomForPortal by pendingPin
            // Coroutines launched here are cancelled when the screen leaves composition, including
            // a room save in progress.
            val scope = rememberCoroutineScope()

            // The order must match the indices handled by the when block below: 0 is rooms, 1 is
            // months.
            val tabs = listOf("Camere", "Mesi")

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.background)
            ) {
                // Intestazione
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp)
                ) {
                    Text(
                        text = "Gestione",
                        color = AppColors.textPrimary,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Bold
                    )
                    if (isAdmin) {
                        Text(
                            text = "Modalit\u00e0 amministratore",
                            color = AppColors.accent,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    // A refusal of the last change (wrong PIN, bad value) shows here for a while.
                    RoomErrorNotice(vm, Modifier.padding(top = 6.dp))
                }

                // Tab switcher
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    tabs.forEachIndexed { index, title ->
                        val selected = selectedTabIndex == index
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(12.dp))
                                .background(if (selected) AppColors.accent else AppColors.surface)
                                .border(
                                    1.dp,
                                    if (selected) AppColors.accent else AppColors.border,
                                    RoundedCornerShape(12.dp)
                                )
                                .clickable { selectedTabIndex = index }
                                .padding(vertical = 9.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = title,
                                color = if (selected) Color.White else AppColors.textSecondary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 80.dp)
                ) {
                    // Any other index renders an empty body.
                    when (selectedTabIndex) {
                        0 -> { // Gestione Camere
                            if (employees.isEmpty()) {
                                EmptyRoomsState()
                            } else {
                                for (room in employees) {
                                    // A room with no map entry counts as having no prices or
                                    // surcharges, the same as an empty list.
                                    val hasFixed = (roomBookings[room.id]?.size ?: 0) > 0
                                    val hasFloating = (seats[room.id]?.size ?: 0) > 0
                                    // A room counts as synced if at least one entry in icalFeeds
                                    // has its id.
                                    val isPortalActive = settings.any { it.roomId == room.id }
                                    RoomListCard(
                                        room = room,
                                        hasPricing = hasFixed,
                                        hasSurcharges = hasFloating,
                                        hasIcal = isPortalActive,
                                        onClick = { onNavigateToRoomDetail(room.id) }
                                    )
                                    Spacer(Modifier.height(10.dp))
                                }
                            }

                            // Only admins see this button, and it also appears below the
                            // empty-rooms state.
                            if (isAdmin) {    // Bottone aggiungi camera
                                Spacer(Modifier.height(4.dp))
                                AddRoomButton { showAddRoomDialog = true }
                            }
                        }

                        1 -> { // Gestione Mesi
                            MonthsTab(workingDays, isAdmin, currentUser, vm)
                        }
                    }
                }
            }

            // Dialog aggiungi camera
            if (showAddRoomDialog) {
                // Saving does not add the room right away. It closes this dialog and stores the
                // add call as a pending action. The call runs only after the PIN dialog confirms,
                // with the entered PIN. Dismissing the PIN dialog drops the new room.
                RoomDialog(
                    onDismiss = { showAddRoomDialog = false },
                    onConfirm = remember(vm, currentUser) {
                        MemberFormHandler(addRoomDialog, scope, vm, currentUser, pendingPin)
                    },
                )
            }

            // Dialog conferma PIN
            if (selectedRoomForPortal != null) {
                // The entered PIN is passed to the pending action and not checked here.
                ZenithPinDialog(
                    title = "Conferma con il tuo PIN",
                    message = null,
                    onDismiss = { selectedRoomForPortal = null },
                    onConfirm = { pin ->
                        selectedRoomForPortal?.invoke(pin)
                        selectedRoomForPortal = null
                    },
                )
            }
        }

        // ── end of DailyManagementScreen ──

        // ── From AnalyticsComponents.8.kt (StaffTab): StaffTab ──

        // ── end of StaffTab ──

        // ── From AnalyticsComponents.8.kt (TimeSlotGroup): TimeSlotGroup ──

        // ── end of TimeSlotGroup ──

        // ── From AnalyticsComponents.9.kt: formatTimeSlots ──

        // ── end of formatTimeSlots ──

        // ── From AnalyticsComponents.kt of the first commit: AddRoomButton, parseTimeToMinutes ──

        @Composable
        fun AddRoomButton(onClick: () -> Unit) {
            val colors = AppColors
            val padding = 16f
            // Modifier order matters: clip comes before background so the fill is rounded, and
            // clickable comes before padding so the whole padded area responds to taps.
            Row(
                // NOTA: Applichiamo border e clickable direttamente qui
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(padding.dp))
                    .background(colors.palette4)
                    .border(
                        width = 1.5.dp,

                        color = colors.palette5,
                        shape = RoundedCornerShape(padding.dp)
                    )
                    .clickable(onClick = onClick)
                    .padding(padding.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(colors.palette2),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = null,
                        modifier = Modifier.size(padding.dp),
                        tint = Color.White
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "Aggiungi camera",
                    color = colors.palette2,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // ── end of AddRoomButton, parseTimeToMinutes ──
    }
}

// ── From AnalyticsComponents.3.kt: DailyAnalyticsContent ──

// ── end of DailyAnalyticsContent ──

// ── From AnalyticsComponents.5.kt: EmptyRoomsState, FeatureDot, MonthsTab ──

@Composable
fun EmptyRoomsState() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val icon = "🏠"

            Text(
                text = icon,
                fontSize = 48.sp
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "Nessuna camera configurata",
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                color = AppColors.textPrimary
            )
            Text(
                text = "Aggiungi la prima camera per iniziare",
                fontSize = 13.sp,
                color = AppColors.textSecondary,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

@Composable
fun FeatureDot(
    text: String
) {
    // The circular clip gives the rectangular background its round shape.
    Box(
        modifier = Modifier
            .size(22.dp)
            .clip(CircleShape)
            .background(
                color = AppColors.primary.copy(alpha = 0.1f),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text     = text,
            fontSize = 11.sp,
        )
    }
}

@Composable
fun MonthsTab(
    workingDays: WorkingDays,
    editable: Boolean,
    employee: Employee?,
    viewModel: ScreenViewModel
) {
    // Works on a copy of availableMonths, so toggles stay local until they are saved.
    val monthSelections =
        remember { mutableStateOf<List<Boolean>>(workingDays.availableMonths.toMutableList()) }
    val pinVisible = remember { mutableStateOf(false) }
    val hasChanges = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // Keyed on the source list, so a new list from workingDays replaces the local selection and
    // drops any unsaved toggles.
    LaunchedEffect(workingDays.availableMonths) {
        monthSelections.value = workingDays.availableMonths.toMutableList()
        hasChanges.value = false
    }

    Text(
        "Seleziona i mesi in cui la struttura è disponibile",
        fontSize = 13.sp,
        color = AppColors.textPrimary,
        modifier = Modifier.padding(bottom = 16.dp)
    )

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Lays out the flags three per row; i * 3 + col maps a cell back to its flat index, e.g.
        // row 2, column 1 gives index 7.
        monthSelections.value.chunked(3).forEachIndexed { i, row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth(),
            ) {
                row.forEachIndexed { col, on ->
                    val idx = i * 3 + col

                    Box(
                        modifier = Modifier.weight(1f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(
                                color = if (on) AppColors.primary.copy(alpha = 0.1f) else AppColors.white,
                                shape = RectangleShape
                            )
                            .border(
                                width = 1.5.dp,
                                color = if (on) AppColors.primary else AppColors.border,
                                shape = RoundedCornerShape(12.dp)
                            )
                            .then(
                                if (editable) Modifier.clickable {
                                    // Assigns a new list rather than flipping in place, so the
                                    // state value changes and the grid recomposes.
                                    monthSelections.value =
                                        monthSelections.value.toMutableList().also { it[idx] = !it[idx] }
                                    hasChanges.value = true
                                } else Modifier
                            )
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Assumes MONTH_NAMES has an entry for every index in the selection list;
                        // shows the first three letters.
                        Text(
                            text = MONTH_NAMES[idx].take(3),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = if (on) AppColors.primary else AppColors.textSecondary
                        )
                    }
                }
                // Pads a short last row with empty weighted cells so every cell keeps a third of
                // the width; 12 months leave no padding.
                repeat(3 - row.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }

    // The save button is shown only after a toggle in editable mode, and hides again once a save
    // succeeds or the source list changes.
    if (editable && hasChanges.value) {
        Spacer(modifier = Modifier.height(20.dp))
        Box(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(color = AppColors.primary, shape = RectangleShape)
                .clickable {
                    // Saving goes through the PIN dialog; nothing is sent until it is confirmed.
                    pinVisible.value = true
                }
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Salva disponibilità",
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color.White
            )
        }
    }

    if (pinVisible.value) {
        // hasChanges is cleared only on success, so after a failed save the button stays visible
        // for a retry.
        ZenithPinDialog(
            title = "Conferma con il tuo PIN",
            message = null,
            onDismiss = { pinVisible.value = false },
            onConfirm = remember(viewModel, employee) {
                PinSubmitHandler(scope, pinVisible, viewModel, employee, hasChanges, monthSelections)
            }
        )
    }
}

// ── end of EmptyRoomsState, FeatureDot, MonthsTab ──

// ── From AnalyticsComponents.6.kt (NewAppointmentSheet): NewAppointmentSheet ──

// ── end of NewAppointmentSheet ──

// ── From AnalyticsComponents.6.kt (rooms): RoomDialog, RoomListCard ──

// ══════════════════════════════════════════════════════════════════════════════
//  ROOM COMPOSABLES
// ══════════════════════════════════════════════════════════════════════════════

@Composable
internal fun RoomDialog(
    onDismiss: () -> Unit,
    onConfirm: (String, String, String, Int, Int) -> Unit,
) {
    val name = remember { mutableStateOf("") }
    val color = remember { mutableStateOf("#D4705A") }
    val icon = remember { mutableStateOf("🛏") }
    val maxGuests = remember { mutableStateOf("4") }
    val price = remember { mutableStateOf("80") }
    val emojis = listOf("🛏", "🏠", "🏡", "🏨", "🛖", "🌊", "🌄", "⛰", "🌿", "🔑")
    val colors = listOf("#D4705A", "#F4A6A6", "#A8C5F0", "#FFD59E", "#A8D8B9", "#D4B8F0")

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            // SaveRoomAction reads the five fields when tapped.
            TextButton(onClick = remember(onConfirm) { SaveRoomAction(onConfirm, name, color, icon, maxGuests, price) }) {
                Text("Salva")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Annulla", color = AppColors.muted)
            }
        },
        title = { Text("Nuova Camera", color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Emoji picker: tapping an emoji replaces the icon; the last tap wins and the
                // default stays if none is tapped.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp), content = remember { DispatchLambda(0, emojis, icon) })
                // Colour picker
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    colors.forEach { hex ->
                        Box(
                            Modifier.size(28.dp).clip(CircleShape).background(hex.parseHexColor())
                                .border(2.dp, if (color.value == hex) AppColors.textPrimary else Color.Transparent, CircleShape)
                                .clickable { color.value = hex }
                        )
                    }
                }
                OutlinedTextField(value = name.value, onValueChange = { name.value = it }, label = { Text("Nome camera") })
                OutlinedTextField(value = maxGuests.value, onValueChange = { maxGuests.value = it }, label = { Text("Max ospiti") })
                OutlinedTextField(value = price.value, onValueChange = { price.value = it }, label = { Text("Prezzo base (€/notte)") })
            }
        },
        containerColor = AppColors.surface,
    )
}

@Composable
private fun RoomListCard(
    room: Room,
    hasPricing: Boolean,
    hasSurcharges: Boolean,
    hasIcal: Boolean,
    onClick: () -> Unit,
) {
    val Tc = AppColors
    // Clip comes before background and clickable so both the fill and the press ripple stay inside
    // the rounded corners; the background can therefore use a plain rectangle.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(Tc.surface, RectangleShape)
                .border(1.dp, Tc.border, RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ── EMOJI GRANDE ──────────────────────────────────────────
        Box(
            modifier =
                Modifier
                    .size(50.dp)
                    .clip(CircleShape)
                    .background(room.color.parseHexColor().copy(alpha = 0.15f), RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(room.avatar, fontSize = 26.sp)
        }

        // ── NOME + INFO ───────────────────────────────────────────
        Column(modifier = Modifier.weight(1f)) { // NOME
            Text(room.name, color = Tc.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) { // POSTI OSPITI
                // The minimum is shown only when above 1: min 4, max 80 gives "👥 4–80", while min
                // 1, max 2 gives "👥 2".
                AnalyticsComponents.SmallChip(
                    "👥 ${if (room.minGuests > 1) "${room.minGuests}–" else ""}${room.maxGuests}",
                )
                // MIN NOTTI
                if (room.minNights > 1) AnalyticsComponents.SmallChip("🌙 min ${room.minNights}")
                // PULIZIA
                if (room.cleaningFee > 0) AnalyticsComponents.SmallChip("🧹 €${room.cleaningFee}")
            }
            // ── FEATURE INDICATORS ───────────────────────────────────
            if (hasPricing || hasSurcharges || hasIcal) {
                Spacer(Modifier.height(5.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                    if (hasPricing) FeatureDot("🏷️")
                    if (hasSurcharges) FeatureDot("👥")
                    if (hasIcal) FeatureDot("🔄")
                }
            }
        }

        // ── PRICE ───────────────────────────────────────────
        Column(
            horizontalAlignment = Alignment.End,
        ) { // PRICE
            Text(
                "${room.pricePerNight}€",
                color = Tc.accent,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
            Text("/ notte", color = Tc.textSecondary, fontSize = 10.sp)
            Spacer(Modifier.height(4.dp))
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Tc.textSecondary,
            )
        }
    }
}

// ── end of RoomDialog, RoomListCard ──
