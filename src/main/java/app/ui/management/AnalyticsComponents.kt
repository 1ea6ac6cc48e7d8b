/*
 * Draws the shop's Compose screens: the login form, the trial-ended card, a month calendar, the
 * management screen with rooms and months tabs, the staff tab, time slot groups, daily statistics,
 * and the room dialog and cards. State comes from view models fetched through Koin and collected
 * as Compose state. Screens draw nothing, or use defaults, until that state has the expected type.
 * Admin changes follow one pattern: an action stores pending data in remembered state, a non-null
 * value shows a PIN dialog, and confirming clears it and hands the PIN on. Dates are
 * year-month-day strings, split on '-' and compared as text.
 */
package app.ui.management

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.data.model.WorkingDays
import app.ui.components.ZenithInput
import app.ui.components.ZenithLabel
import app.ui.shoplogin.LoginUiState
import app.ui.shoplogin.LoginViewModel
import app.data.model.AppColors
import app.data.model.BookingStats
import app.data.model.DailyBooking
import app.data.model.MONTH_NAMES
import app.data.model.Room
import app.data.model.parseHexColor
import app.ui.common.DailyKpiCard
import app.ui.common.DailyStatItem
import app.ui.common.formatShortDate
import app.ui.common.nights
import app.util.DateRanges
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.RectangleShape
import app.data.model.Employee
import app.management.DispatchLambda
import app.management.RoomFormHandler
import app.management.PinSubmitHandler
import app.management.RoomErrorNotice
import app.management.SaveRoomAction
import app.session.BookingViewModel
import app.session.Content as ContentState
import app.ui.calendar2.Content
import app.ui.calendar2.ScreenViewModel
import app.ui.components.ZenithPinDialog
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import app.data.model.Appointment
import app.salon.data.SalonDataRepository
import app.session.Content as SessionContent
import app.ui.calendar.TimeSlotChip
import org.koin.compose.koinInject
import app.management.ClearStateAction
import app.management.ComposableButtonLabels
import app.management.EmployeeFormParams
import app.ui.buttons.AddItemButton
import app.ui.cards.EmployeeCard
import app.ui.components.DialogActionHandler
import app.ui.components.PinSubmitCallback
import app.ui.dialogs.ChangePinDialog
import app.ui.employees.EmployeeFormContent

/**
 * The shop login and trial-ended screens, the date grid, the rooms management screen, the staff
 * tab, the time slots and the small chips.
 */
abstract class AnalyticsComponents {
    /**
     * Callers reach these members through the class name, as RoomListCard does with SmallChip. The
     * enclosing class is abstract, and no instance of it is created here.
     */
    companion object {
        @JvmField
        var primaryHolder: ImageVector? = null

        @JvmField
        var icon: ImageVector? = null

        /**
         * Draws the login form once the view model's state is a LoginUiState. The two inputs are
         * bound to onEmailChange and onPasswordChange, and the button calls login(). A successful
         * login reaches the caller through the loginSuccess flow rather than through state, so
         * onLoginSuccess runs once for each emitted event.
         */
        @Composable
        fun ShopLoginScreen(onLoginSuccess: () -> Unit) {

            val viewModel: LoginViewModel = koinViewModel()
            // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
            // The form keeps the last state it saw until collection resumes.
            val uiState: State<Any?> = viewModel.uiState.collectAsStateWithLifecycle()
            // React to login events emitted by the view model
            LaunchedEffect(viewModel.loginSuccess) {
                // The effect is keyed on the flow object, so collection restarts only if the view
                // model hands out a different flow. collect keeps suspending until the effect
                // leaves the composition.
                viewModel.loginSuccess.collect { onLoginSuccess() }
            }
            // Any other state type, or null, draws nothing at all, not even the background.
            val state = uiState.value as? LoginUiState
            if (state != null) {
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
                    // The field shows state.email, so typed text appears only after onEmailChange
                    // updates the view model and the new state flows back here.
                    ZenithInput(
                        state.email,
                        viewModel::onEmailChange,
                        "nome@negozio.it",
                        Modifier.fillMaxWidth(),
                        false
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    ZenithLabel("Password", Modifier.fillMaxWidth())
                    // The password takes the same round trip through onPasswordChange as the
                    // email.
                    ZenithInput(
                        state.password,
                        viewModel::onPasswordChange,
                        "••••••••",
                        Modifier.fillMaxWidth(),
                        true
                    )
                    // The red message appears below the password field while state.error is not
                    // null, and disappears once the view model clears it.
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
                    // isLoading only swaps the label. Whether the button accepts another tap
                    // during loading depends on state.enabled alone.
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
            // Fills the screen and centres a title, an explanation and one button. The button
            // calls onClick directly, with no confirmation step.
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
            // clip comes before background, so the surface colour takes the 6 dp rounded shape.
            // padding comes last, so the text sits inside the coloured area.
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


        /**
         * Calendario personalizzato con:
         * - Griglia giorni corretta (celle vuote per allineare il giorno della settimana)
         * - Giorni passati e chiusi → grigio, non cliccabili
         */
        @JvmStatic
        @Composable
        fun CalendarGrid(
            year: Int,
            month: Int,
            pickedDate: String,
            earliestDate: String,
            workingDays: WorkingDays,
            onDayClick: (String) -> Unit,
            onPreviousMonth: () -> Unit,
            onNextMonth: () -> Unit,
        ) {
            // month is 1-based: it indexes monthNames at month - 1 and goes unchanged to
            // DateRanges. Weeks start on Monday. Each day's string is matched against pickedDate
            // and earliestDate by plain text equality and ordering.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(AppColors.linen)
                    .padding(16.dp),
            ) {
                // Header: < mese anno >
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Freccia precedente
                    Box(
                        modifier = Modifier.size(36.dp)
                            .clip(CircleShape)
                            .background(AppColors.sand)
                            .clickable(onClick = onPreviousMonth),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The composable holds no month state. The arrows only call onPreviousMonth
                        // and onNextMonth, and the caller must pass the new year and month back in.
                        Icon(Icons.Filled.ChevronLeft, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.coffee)
                    }

                    // A month outside 1 to 12 throws an index-out-of-bounds exception here.
                    Text(
                        "${DateRanges.monthNames[month - 1]} $year",
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        color = AppColors.coffee,
                    )

                    // Freccia successiva
                    Box(
                        modifier = Modifier.size(36.dp)
                            .clip(CircleShape)
                            .background(AppColors.sand)
                            .clickable(onClick = onNextMonth),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(Icons.Filled.ChevronRight, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.coffee)
                    }
                }

                Spacer(Modifier.height(14.dp))

                // Intestazione dei giorni della settimana
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Each label is weighted 1f like the day cells below. The labels line up with
                    // the grid columns when weekdayLabels has seven entries.
                    DateRanges.weekdayLabels.forEach { day ->
                        Text(
                            text = day,
                            modifier = Modifier.weight(1f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            color = AppColors.taupe,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                Spacer(Modifier.height(8.dp))

                // ── Griglia giorni ──────────────────────────────────────────────
                // Calcola il giorno della settimana del 1° del mese (0 = Dom, 1 = Lun …)
                val firstDow = DateRanges.dayOfWeek(year, month, 1)
                // Numero di celle null da aggiungere all'inizio per allineare
                val leadingEmpty = if (firstDow == 0) 6 else firstDow - 1
                // Using the leading count from above: a month that starts on Wednesday (3) gets 2
                // empty cells, one that starts on Sunday (0) gets 6, and one that starts on Monday
                // (1) gets none.
                val daysInMonthCount = DateRanges.daysInMonth(year, month)

                // Costruisce lista con celle vuote iniziali + giorni del mese
                val cells = List<String?>(leadingEmpty) { null } +
                        (1..daysInMonthCount).map { day -> DateRanges.formatDate(year, month, day) }
                // Aggiunge celle vuote finali per completare l'ultima riga
                val trailingEmpty = (7 - cells.size % 7) % 7
                // The outer % 7 turns a complete last row into 0 extra cells instead of 7. For
                // example, 2 leading cells plus 30 days make 32; 32 % 7 is 4, so 3 trailing cells
                // bring the total to 35, or five rows.
                val allCells = cells + List<String?>(trailingEmpty) { null }

                // Disegna le righe della griglia
                allCells.chunked(7).forEach { week ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // chunked(7) runs on a list whose size is a multiple of 7, so every row
                        // has seven equally weighted cells and the columns stay aligned.
                        week.forEach { dateStr ->
                            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                                if (dateStr == null) {
                                    // Cella vuota (allineamento)
                                    Spacer(Modifier.size(36.dp))
                                } else {
                                    // The day number and the weekday are parsed back out of
                                    // dateStr. The text must split on '-' into three integer
                                    // parts, or toInt throws NumberFormatException.
                                    val dayNumber = dateStr.split("-").last().toInt()
                                    val parts = dateStr.split("-").map { it.toInt() }
                                    val dow = DateRanges.dayOfWeek(parts[0], parts[1], parts[2])

                                    // Only an entry equal to false closes the day. Because the
                                    // test compares with false instead of negating, a null entry
                                    // leaves the day open wherever days can yield one.
                                    val isClosed = workingDays.days[dow] == false
                                    // Plain string comparison, so it is chronological only when
                                    // every date uses the same zero-padded year-month-day form. A
                                    // day equal to earliestDate is not past and stays clickable unless
                                    // it is closed.
                                    val isPast = dateStr < earliestDate
                                    val isDisabled = isClosed || isPast
                                    val isEarliest = dateStr == earliestDate
                                    // A day can be both picked and earliest. The picked branch
                                    // comes first in both colour choices, so that day is drawn as
                                    // picked.
                                    val isPicked = dateStr == pickedDate

                                    // Colori
                                    val bgColor: Color = when {
                                        // Data selezionata: colore pieno
                                        isPicked -> AppColors.terracotta
                                        // Data di riferimento: stesso colore, trasparente
                                        isEarliest -> AppColors.terracotta.copy(alpha = 0.12f)
                                        else -> Color.Transparent
                                    }

                                    // Modifier order matters here. padding adds 3 dp outside the
                                    // circle, size sets the 36 dp circle, and clip before
                                    // background keeps the fill round.
                                    val baseBg = Modifier
                                        .padding(vertical = 3.dp)
                                        .size(36.dp)
                                        .clip(CircleShape)
                                        .background(bgColor)

                                    // Disabled days get no clickable at all, so tapping a past or
                                    // closed day never reaches onDayClick. Tap feedback is turned
                                    // off only for enabled days.
                                    val itemMod = baseBg.then(
                                        if (!isDisabled) {
                                            // Nessun effetto visivo al tocco
                                            Modifier.clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = null,
                                                onClick = { onDayClick(dateStr) },
                                            )
                                        } else {
                                            Modifier
                                        }
                                    )

                                    Box(modifier = itemMod, contentAlignment = Alignment.Center) {
                                        Text(
                                            text = dayNumber.toString(),
                                            fontSize = 13.sp,
                                            fontWeight = if (isPicked || isEarliest) FontWeight.Bold else FontWeight.Normal,
                                            color = when {
                                                // The order matters. The picked day stays white
                                                // even when its day is disabled, and a closed
                                                // earliestDate turns grey instead of accent-coloured.
                                                isPicked -> Color.White
                                                isDisabled -> AppColors.taupe.copy(alpha = 0.4f)
                                                isEarliest -> AppColors.terracotta
                                                else -> AppColors.coffee
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                Spacer(Modifier.height(10.dp))

                // Legenda
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    Text("Chiuso / passato = grigio", fontSize = 10.sp, color = AppColors.taupe)
                }
            }
        }

        // Schermata principale
        @JvmStatic
        @Composable
        fun DailyManagementScreen(
            onNavigateToRoomDetail: (String) -> Unit
        ) {
            // BookingViewModel supplies the admin flag and the current user. ScreenViewModel
            // supplies rooms, pricings, surcharges, iCal feeds and working days.
            val viewModel = koinViewModel<BookingViewModel>()
            val contentState by viewModel.publicState.collectAsState()
            val vm = koinViewModel<ScreenViewModel>()
            val calendarValue by vm.publicState.collectAsState()
            // Returns before drawing anything, including the header, until both states are their
            // Content types.
            val uiState = contentState as? ContentState ?: return
            val calendarState = calendarValue as? Content ?: return
            val rooms = calendarState.rooms
            val workingDays = calendarState.workingDays
            val roomPricings = calendarState.roomPricings
            val guestSurcharges = calendarState.roomGuestSurcharges
            val icalFeeds = calendarState.icalFeeds
            val isAdmin = uiState.isAdmin
            val currentUser = uiState.currentUser
            // Tab 0 is rooms and 1 is months, in the order of tabs and the when branches below.
            // The index is kept only by remember, so it returns to 0 when the screen leaves the
            // composition.
            var selectedTabIndex by remember { mutableStateOf(0) }
            // Kept as the MutableState object because RoomFormHandler receives the object itself.
            // The delegate on the next line reads and writes the same state.
            val addRoomDialog = remember { mutableStateOf(false) }
            var showAddRoomDialog by addRoomDialog
            // Azione in attesa della conferma con PIN
            val pendingPin = remember { mutableStateOf<((String) -> Unit)?>(null) }
            // The same object is shared with RoomFormHandler. While it holds a function, the PIN
            // dialog below shows, and that function receives the entered PIN.
            var pendingAction by pendingPin
            // Passed to RoomFormHandler. Coroutines launched in this scope are cancelled when the
            // screen leaves the composition.
            val scope = rememberCoroutineScope()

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
                    // Each tab has weight 1f, so the two share the width equally. A tap only
                    // changes selectedTabIndex.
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

                // verticalScroll comes before the paddings, so the 80 dp of bottom padding belongs
                // to the scrolled content and scrolls into view at the end.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 80.dp)
                ) {
                    when (selectedTabIndex) {
                        0 -> { // Gestione Camere
                            // An empty room list shows EmptyRoomsState. The admin add button below
                            // still appears because it sits outside this if.
                            if (rooms.isEmpty()) {
                                EmptyRoomsState()
                            } else {
                                for (room in rooms) {
                                    // A room with no map entry counts as having no prices or
                                    // surcharges, the same as an empty list.
                                    val hasPricing = (roomPricings[room.id]?.size ?: 0) > 0
                                    val hasSurcharges = (guestSurcharges[room.id]?.size ?: 0) > 0
                                    // A room counts as synced if at least one entry in icalFeeds
                                    // has its id.
                                    val hasIcal = icalFeeds.any { it.roomId == room.id }
                                    RoomListCard(
                                        room = room,
                                        hasPricing = hasPricing,
                                        hasSurcharges = hasSurcharges,
                                        hasIcal = hasIcal,
                                        onClick = { onNavigateToRoomDetail(room.id) }
                                    )
                                    Spacer(Modifier.height(10.dp))
                                }
                            }

                            // Only admins see the button. It opens RoomDialog by setting the same
                            // state object that RoomFormHandler receives.
                            if (isAdmin) {    // Bottone aggiungi camera
                                Spacer(Modifier.height(4.dp))
                                AddRoomButton { showAddRoomDialog = true }
                            }
                        }

                        1 -> { // Gestione Mesi
                            // isAdmin is passed as MonthsTab's editable flag, and MonthsTab keeps
                            // its own local copy of the month toggles.
                            MonthsTab(workingDays, isAdmin, currentUser, vm)
                        }
                    }
                }
            }

            // Dialog aggiungi camera
            if (showAddRoomDialog) {
                // RoomDialog stays composed only while showAddRoomDialog is true, so its
                // remembered fields go back to their defaults each time it opens.
                RoomDialog(
                    onDismiss = { showAddRoomDialog = false },
                    onConfirm = remember(vm, currentUser) {
                        // remember keyed on vm and currentUser builds a new handler when either
                        // one changes. addRoomDialog, scope and pendingPin stay the same objects
                        // across recompositions.
                        RoomFormHandler(addRoomDialog, scope, vm, currentUser, pendingPin)
                    },
                )
            }

            // Dialog conferma PIN
            if (pendingAction != null) {
                // Confirm calls the stored function with the PIN, then clears it, which closes the
                // dialog. Dismiss clears it without calling it, so the pending change is dropped.
                ZenithPinDialog(
                    title = "Conferma con il tuo PIN",
                    message = null,
                    onDismiss = { pendingAction = null },
                    onConfirm = { pin ->
                        pendingAction?.invoke(pin)
                        pendingAction = null
                    },
                )
            }
        }

        /**
         * Lists the employees and swaps a card for an inline edit form when its id is in
         * editingId. Every admin action goes through a PIN dialog. Each pending action has its own
         * remembered state, and a non-null value shows the matching dialog. Confirming clears that
         * state and then calls onCreate, onUpdate, onChangePin or onDeactivate with the admin PIN.
         * Deactivation takes two steps, an AlertDialog and then a PIN dialog. The card actions
         * receive canManage and onLockedAttempt through DialogActionHandler.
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
            // showAddForm and showCreateConfirm use property delegates. Most other states stay as
            // MutableState objects because they are passed into PinSubmitCallback,
            // DialogActionHandler or ClearStateAction.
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
                    // editingId holds a single id, so at most one employee at a time turns into
                    // the edit form.
                    emp.id -> {
                        // The form starts from the employee's current values, but pin starts
                        // empty. A PIN change goes through onChangePin, which sets
                        // pinChangeTarget.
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
                        // remember keyed on emp and canManage rebuilds both handlers when the
                        // employee or the permission changes. The last argument 0 goes with
                        // editingId and 1 with showDeleteConfirm.
                        EmployeeCard(
                            employee = emp,
                            canManage = canManage,
                            onEdit = remember(emp, canManage) { DialogActionHandler(canManage, onLockedAttempt, emp, editingId, 0) },
                            onDeactivate = remember(emp, canManage) { DialogActionHandler(canManage, onLockedAttempt, emp, showDeleteConfirm, 1) }
                        )
                    }
                }
            }

            // Without canManage, the button opens nothing and only calls onLockedAttempt.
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
            // The pair is destructured into the employee id and the edited values. onUpdate
            // receives them together with the admin PIN, after the state is cleared.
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
            // Shows ChangePinDialog for the employee held in pinChangeTarget. Its confirm goes
            // through PinSubmitCallback with showChangePinConfirm and pinChangeTarget, and a
            // non-null showChangePinConfirm then shows the PIN dialog below.
            pinChangeTarget.value?.let { emp ->
                ChangePinDialog(
                    employeeName = emp.name,
                    onDismiss = { pinChangeTarget.value = null },
                    onConfirm = remember(emp) { PinSubmitCallback(emp, showChangePinConfirm, pinChangeTarget, 1) }
                )
            }
            // newPin is the employee's new PIN and adminPin is the PIN typed here. onChangePin
            // receives the employee id, the new PIN and the admin PIN, in that order.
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
            // First step of deactivation. Confirming moves the id into showDeactivateConfirm and
            // clears this state, so the AlertDialog closes and the PIN dialog below opens in the
            // same recomposition.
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
            // Second step of deactivation: onDeactivate runs only after the admin PIN is typed
            // here, and dismissing drops the deactivation entirely.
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

        /**
         * Wraps the chips into as many rows as the width needs, with 8 dp between them both ways.
         * A chip counts as selected only when its text equals selected exactly, so '9:00' and
         * '09:00' differ.
         */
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
                slots.forEach { slot ->
                    TimeSlotChip(slot = slot, selected = slot == selected, onClick = { onSelect(slot) })
                }
            }
        }

        /**
         * Lists start times from openTime in 30-minute steps while they are before closeTime. For
         * example, opening 09:00, closing 12:00 and a break from 10:00 to 11:00 give 09:00, 09:30,
         * 11:00 and 11:30. A close time at or before the open time gives an empty list.
         */
        @JvmStatic
        fun formatTimeSlots(workingDays: WorkingDays): ArrayList<String> {
            val slots = ArrayList<String>()
            var minute = parseTimeToMinutes(workingDays.openTime)
            val close = parseTimeToMinutes(workingDays.closeTime)
            val breakStart: Int? = workingDays.breakStart?.let { parseTimeToMinutes(it) }
            val breakEnd: Int? = workingDays.breakEnd?.let { parseTimeToMinutes(it) }
            while (minute < close) {
                // The break is half-open: a slot at breakStart is left out and one at breakEnd is
                // kept. Unless both break ends are set, no slot is skipped.
                val inBreak = breakStart != null && breakEnd != null && minute in breakStart..< breakEnd
                if (!inBreak) slots.add("${(minute / 60).toString().padStart(2, '0')}:${(minute % 60).toString().padStart(2, '0')}")
                // Steps always count from the opening time, so an opening at 09:15 gives 09:15,
                // 09:45 and so on. A close of 12:10 still allows a 12:00 slot.
                minute += 30
            }
            return slots
        }

        fun parseTimeToMinutes(text: String): Int {
            // Missing or non-numeric parts count as 0 and anything after the second part is ignored.
            val list = text.split(":")
            // For example, '9:30' gives 570, '10' gives 600 and 'x:15' gives 15. Values are not
            // range-checked, so '25:90' gives 1590.
            val hours = (list.getOrNull(0)?.toIntOrNull() ?: 0)
            val hourMinutes = hours * 60
            val minutes = list.getOrNull(1)?.toIntOrNull()
            return hourMinutes + (minutes ?: 0)
        }

        /**
         * A full-width row with a plus circle and a label, which calls onClick when tapped.
         */
        @Composable
        fun AddRoomButton(onClick: () -> Unit) {
            // One value sets the corner radius, the inner padding and the icon size, so changing
            // it changes all three.
            val padding = 16f
            Row(
                // NOTA: Applichiamo border e clickable direttamente qui
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(padding.dp))
                    .background(AppColors.linen)
                    .border(
                        width = 1.5.dp,

                        color = AppColors.sand,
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
                        .background(AppColors.terracotta),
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
                    color = AppColors.terracotta,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * Daily analytics content: booking statistics for the current month,
 * followed by a per-room summary and the latest bookings.
 */
@Composable
fun DailyAnalyticsContent(
    rooms:    List<Room>,
    bookings: List<DailyBooking>,
) {
    // Everything on this screen is relative to the month from currentMonthKey. That text must
    // split on '-' into integers, with the year first and the month second.
    val monthKey         = DateRanges.currentMonthKey()
    // remember keyed on monthKey parses it only when the key text changes. The destructuring
    // ignores any parts after the second, but fewer than two parts throw.
    val (year, month)    = remember(monthKey) { monthKey.split("-").map { it.toInt() } }
    val daysInMon        = remember(year, month) { DateRanges.daysInMonth(year, month) }
    // Today's "yyyy-MM-dd": monthKey is today's month.
    val today            = DateRanges.dateKey(year, month, DateRanges.currentDay())

    // Recomputed only when bookings, today, year or month change. remember compares these keys by
    // equality, so a new list with equal contents reuses the old stats.
    val stats = remember(bookings, today, year, month) {
        val total    = bookings.size
        // Stays that include today: "yyyy-MM-dd" strings compare as dates. checkIn is inclusive and
        // checkOut exclusive.
        val active   = bookings.count { today >= it.checkIn && today < it.checkOut }
        // The total revenue adds up every booking, whatever its dates.
        val totalRev = bookings.sumOf { it.totalEur }
        val prefix   = "$year-${month.toString().padStart(2, '0')}"
        // A booking counts for this month when its checkIn or checkOut text starts with the
        // year-month prefix; month 3 gives a prefix ending in '-03'. A stay that starts before the
        // month and ends after it matches neither. A counted booking adds its whole totalEur, not
        // just this month's share.
        val thisMon  = bookings.filter { it.checkIn.startsWith(prefix) || it.checkOut.startsWith(prefix) }
        // The arguments are positional: booking count, stays active today, revenue of all bookings
        // and revenue of this month's bookings.
        BookingStats(total, active, totalRev, thisMon.sumOf { it.totalEur })
    }

    Column(Modifier.fillMaxSize().background(AppColors.cream).verticalScroll(rememberScrollState())) {

        // ── Header ──────────────────────────────────────────────────────────
        Column(Modifier.padding(horizontal = 24.dp, vertical = 20.dp)) {
            Text("Statistiche", color = AppColors.textPrimary, fontSize = 26.sp, fontWeight = FontWeight.Bold)
            Text("${MONTH_NAMES[month - 1]} $year", color = AppColors.mocha, fontSize = 13.sp)
        }

        // ── KPI riga 1 ──────────────────────────────────────────────────────
        Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            DailyKpiCard(
                "Prenotazioni",
                stats.totalBookings.toString(),
                modifier = Modifier.weight(1f)
            )
            // The third argument is stats.activeNow > 0, so this card's flag is set only when at
            // least one stay includes today.
            DailyKpiCard(
                "Attive ora",
                stats.activeNow.toString(),
                stats.activeNow > 0,
                Modifier.weight(1f)
            )
        }

        Spacer(Modifier.height(12.dp))

        // ── KPI riga 2 ──────────────────────────────────────────────────────
        Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Revenue is shown as the raw sum followed by €, with no formatting applied here.
            DailyKpiCard(
                "Ricavi totali",
                "${stats.totalRevenue}€",
                modifier = Modifier.weight(1f)
            )
            DailyKpiCard(
                "Questo mese",
                "${stats.monthRevenue}€",
                true,
                Modifier.weight(1f)
            )
        }

        Spacer(Modifier.height(24.dp))

        // ── Occupazione per camera ───────────────────────────────────────────
        Text(
            "Riepilogo camere",
            modifier   = Modifier.padding(horizontal = 24.dp, vertical = 4.dp),
            color      = AppColors.textPrimary,
            fontSize   = 15.sp,
            fontWeight = FontWeight.SemiBold
        )

        if (rooms.isEmpty()) {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                Text("Nessuna camera configurata", color = AppColors.mocha, fontSize = 14.sp)
            }
        } else {
            for (room in rooms) {
                // The bookings, nights and revenue figures for each room cover all of that room's
                // bookings. Only the occupancy percentage is limited to this month.
                val roomBookings = bookings.filter { it.roomId == room.id }
                val totalRev     = roomBookings.sumOf { it.totalEur }
                // Nights are counted over each whole stay, with no clamping to the month.
                val totalNights  = roomBookings.sumOf { nights(it.checkIn, it.checkOut) }
                // Each booking is clamped to the month window (the 1st up to the 1st of the next
                // month, whose night is not in this month) before counting nights, so a stay from
                // the 28th of the previous month to the 3rd counts only from the 1st to the 3rd.
                // Bookings wholly outside the month give ci >= co and add 0.
                val monthNights  = roomBookings.sumOf { b ->
                    val start = DateRanges.dateKey(year, month, 1)
                    // In December the window ends on 1 January of the next year, so the last night
                    // of the month is still included.
                    val end   = if (month == 12) DateRanges.dateKey(year + 1, 1, 1) else DateRanges.dateKey(year, month + 1, 1)
                    val ci    = if (b.checkIn  < start) start else b.checkIn
                    val co    = if (b.checkOut > end)   end   else b.checkOut
                    if (ci < co) nights(ci, co) else 0
                }
                // Occupancy is this month's nights divided by the month's days, truncated by
                // toInt. For example, 12 nights in a 30-day month gives 40, and 10 nights in a
                // 31-day month gives 32.
                val occPct = ((monthNights.toFloat() / daysInMon) * 100).toInt()

                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 5.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppColors.white)
                        .border(1.dp, AppColors.border, RoundedCornerShape(16.dp))
                        .padding(16.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .background(room.color.parseHexColor().copy(alpha = 0.15f)),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(room.avatar, fontSize = 20.sp)
                        }
                        Column(Modifier.weight(1f)) {
                            Text(room.name, color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                            Text("${room.pricePerNight}€/notte", color = AppColors.mocha, fontSize = 11.sp)
                        }
                        Column(horizontalAlignment = Alignment.End) {
                            // Above 50 percent, the figure and the bar below turn green. At 50 or
                            // less they use terracotta.
                            Text("$occPct%", color = if (occPct > 50) Color(0xFF4CAF50) else AppColors.terracotta, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            Text("occupata", color = AppColors.taupe, fontSize = 10.sp)
                        }
                    }

                    Spacer(Modifier.height(12.dp))

                    Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.border.copy(alpha = 0.5f)))

                    Spacer(Modifier.height(10.dp))

                    // Built from the truncated percentage, so 40 percent draws the bar at 0.4.
                    val fraction = occPct / 100f
                    LinearProgressIndicator(
                        progress   = { fraction },
                        modifier   = Modifier.fillMaxWidth().height(6.dp).clip(CircleShape),
                        color      = if (occPct > 50) Color(0xFF4CAF50) else AppColors.terracotta,
                        trackColor = AppColors.track,
                        strokeCap  = StrokeCap.Round,
                        gapSize    = 0.dp
                    )

                    Spacer(Modifier.height(10.dp))

                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        DailyStatItem("Prenotazioni", roomBookings.size.toString())
                        DailyStatItem("Notti totali", totalNights.toString())
                        DailyStatItem("Ricavi", "€$totalRev")
                    }
                }
            }
        }

        // ── Ultime prenotazioni ──────────────────────────────────────────────
        if (bookings.isNotEmpty()) {
            Spacer(Modifier.height(24.dp))
            Text(
                "Ultime prenotazioni",
                modifier   = Modifier.padding(horizontal = 24.dp, vertical = 4.dp),
                color      = AppColors.textPrimary,
                fontSize   = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Latest means the highest checkIn text, so future stays come first. The list is
            // sorted again on each recomposition and stops at 10 entries.
            for (booking in bookings.sortedByDescending { it.checkIn }.take(10)) {
                // A booking whose roomId matches no room still shows, with a dash as its room
                // name.
                val room = rooms.firstOrNull { it.id == booking.roomId }
                val roomName = room?.name ?: "—"
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.white)
                        .border(1.dp, AppColors.border, RoundedCornerShape(12.dp))
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(booking.clientName, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        Text(roomName, color = AppColors.mocha, fontSize = 11.sp)
                        Text("${formatShortDate(booking.checkIn)} → ${formatShortDate(booking.checkOut)}", color = AppColors.taupe, fontSize = 11.sp)
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        Text("${booking.totalEur}€", color = AppColors.terracotta, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        Text("${nights(booking.checkIn, booking.checkOut)} notti", color = AppColors.taupe, fontSize = 10.sp)
                    }
                }
            }
        }

        Spacer(Modifier.height(80.dp))
    }
}

/**
 * Drawn by the rooms tab when the room list is empty: an icon and two centred lines of text.
 */
@Composable
fun EmptyRoomsState() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "🏠",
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

/**
 * clip to CircleShape comes first, so the faint primary fill, drawn with RectangleShape, still
 * shows as a 22 dp circle.
 */
@Composable
fun FeatureDot(
    text: String
) {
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

/**
 * Shows the months as a grid of three-column toggles. When editable is true, taps change only a
 * local copy. A save button appears once something has changed, and it opens a PIN dialog whose
 * handler gets the selections. When editable is false, the grid only displays the stored months.
 */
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
    // True while the PIN dialog is open. Tapping save sets it, and dismissing the dialog clears
    // it.
    val pinVisible = remember { mutableStateOf(false) }
    // Controls whether the save button shows. A toggle sets it, and a new availableMonths value
    // clears it.
    val hasChanges = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // Whenever the stored availableMonths changes, the local copy is replaced and hasChanges is
    // cleared. Any unsaved toggles are discarded and the save button hides.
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
        // chunked(3) on twelve entries gives four rows. idx rebuilds the flat index from row i and
        // column col, so row 2, column 1 is index 7.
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
                                    // A new list is assigned instead of editing the current one in
                                    // place. The state compares values, so an in-place change
                                    // would make the old and new values equal and nothing would
                                    // recompose.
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
                // Fills a short last row with weighted spacers, so its boxes keep the same width
                // as those in a full row.
                repeat(3 - row.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }

    // The save button appears only for an editable user who has toggled at least one month since
    // the last reset.
    if (editable && hasChanges.value) {
        Spacer(modifier = Modifier.height(20.dp))
        Box(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(color = AppColors.primary, shape = RectangleShape)
                .clickable {
                    // Tapping save only opens the PIN dialog; nothing is stored at this point.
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
        ZenithPinDialog(
            title = "Conferma con il tuo PIN",
            message = null,
            onDismiss = { pinVisible.value = false },
            onConfirm = remember(viewModel, employee) {
                // remember keyed on viewModel and employee. The handler receives the state objects
                // themselves, so it sees the selections as they are when the PIN is confirmed.
                PinSubmitHandler(scope, pinVisible, viewModel, employee, hasChanges, monthSelections)
            }
        )
    }
}

/**
 * Opens a full-height bottom sheet holding NewAppointmentForm. The form gets services and working
 * days from ScreenViewModel, employees from the repository's employeesState, and the last save
 * error from the session. onClose serves as both the sheet's dismiss request and the form's close
 * action.
 */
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

    // The repository comes from koinInject, and its employeesState is collected with the same
    // lifecycle awareness as the other two states.
    val employeesState = koinInject<SalonDataRepository>().employeesState
    val employees by employeesState.collectAsStateWithLifecycle()
    // The server's refusal of the last save, kept in the session state while the sheet stays open.
    val session by koinViewModel<BookingViewModel>().publicState.collectAsStateWithLifecycle()

    // Until the screen state is Content, the sheet still opens, with empty services and default
    // working days, rather than waiting for data to load.
    val services = (screenState as? Content)?.services.orEmpty()
    // The default WorkingDays() is used only while the screen state is not Content.
    val workingDays = (screenState as? Content)?.workingDays ?: WorkingDays()

    // skipPartiallyExpanded makes the sheet open fully instead of stopping at half height.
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
        // A session state that is not SessionContent passes no error to the form.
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

// ══════════════════════════════════════════════════════════════════════════════
//  ROOM COMPOSABLES
// ══════════════════════════════════════════════════════════════════════════════

@Composable
internal fun RoomDialog(
    onDismiss: () -> Unit,
    onConfirm: (String, String, String, Int, Int) -> Unit,
) {
    // The five fields start from fixed defaults and live only while the dialog is composed. Guests
    // and price are kept as text because they back text fields, while onConfirm's last two
    // parameters are Int.
    val name = remember { mutableStateOf("") }
    val color = remember { mutableStateOf("#D4705A") }
    val icon = remember { mutableStateOf("🛏") }
    val maxGuests = remember { mutableStateOf("4") }
    val price = remember { mutableStateOf("80") }
    // The first entry of each list equals its state's default, so the dialog opens with that emoji
    // and colour already chosen.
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
                    // The selected colour gets a 2 dp border in textPrimary, and the others get a
                    // transparent border. A tap only sets color.value.
                    colors.forEach { hex ->
                        Box(
                            Modifier.size(28.dp).clip(CircleShape).background(hex.parseHexColor())
                                .border(2.dp, if (color.value == hex) AppColors.textPrimary else Color.Transparent, CircleShape)
                                .clickable { color.value = hex }
                        )
                    }
                }
                // Nothing is checked as the user types, so empty or non-numeric guests and price
                // text stays in the state until SaveRoomAction reads it.
                OutlinedTextField(value = name.value, onValueChange = { name.value = it }, label = { Text("Nome camera") })
                OutlinedTextField(value = maxGuests.value, onValueChange = { maxGuests.value = it }, label = { Text("Max ospiti") })
                OutlinedTextField(value = price.value, onValueChange = { price.value = it }, label = { Text("Prezzo base (€/notte)") })
            }
        },
        containerColor = AppColors.surface,
    )
}

/**
 * One tappable row per room: an emoji circle tinted with the room colour, the name with chips,
 * optional feature dots, and the nightly price with an arrow. Only onClick reacts to taps; the
 * chips and dots are display only.
 */
@Composable
private fun RoomListCard(
    room: Room,
    hasPricing: Boolean,
    hasSurcharges: Boolean,
    hasIcal: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes after border and before padding, so the whole card, padding included,
    // responds to taps.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(AppColors.surface, RectangleShape)
                .border(1.dp, AppColors.border, RoundedCornerShape(16.dp))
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
            Text(room.name, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) { // POSTI OSPITI
                // The guest chip shows a range only when minGuests is above 1: min 2 and max 4
                // give '👥 2–4', while min 1 and max 4 give '👥 4'. The minimum-nights and cleaning
                // chips appear only when minNights is above 1 and cleaningFee is above 0.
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
                // The row of dots and its spacer appear only when at least one of the three flags
                // is set, so cards with none stay shorter.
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
            // The price is pricePerNight followed by €, with no formatting applied here.
            Text(
                "${room.pricePerNight}€",
                color = AppColors.accent,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
            Text("/ notte", color = AppColors.textSecondary, fontSize = 10.sp)
            Spacer(Modifier.height(4.dp))
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = AppColors.textSecondary,
            )
        }
    }
}
