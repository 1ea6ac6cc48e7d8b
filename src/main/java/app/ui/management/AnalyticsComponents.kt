package app.ui.management

import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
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
import app.util.DateRanges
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
            startLabel: String,
            endLabel: String,
            workingDays: WorkingDays,
            onDayClick: (String) -> Unit,
            onStartClick: () -> Unit,
            onEndClick: () -> Unit,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(AppColors.palette4)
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
                            .background(AppColors.palette5)
                            .clickable(onClick = onStartClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The composable holds no month state. The arrows only call onStartClick
                        // and onEndClick, and the caller must pass the new year and month back in.
                        Icon(Icons.Filled.ChevronLeft, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.palette6)
                    }

                    // month is 1-based. A value outside 1..12 throws on this lookup.
                    Text(
                        "${DateRanges.monthNames[month - 1]} $year",
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        color = AppColors.palette6,
                    )

                    // Freccia successiva
                    Box(
                        modifier = Modifier.size(36.dp)
                            .clip(CircleShape)
                            .background(AppColors.palette5)
                            .clickable(onClick = onEndClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(Icons.Filled.ChevronRight, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.palette6)
                    }
                }

                Spacer(Modifier.height(14.dp))

                // Intestazione dei giorni della settimana
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Must hold 7 labels in Monday-first order, or the headers will not line up
                    // with the leading-blank offset.
                    DateRanges.weekdayLabels.forEach { day ->
                        Text(
                            text = day,
                            modifier = Modifier.weight(1f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            color = AppColors.palette8,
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
                // The grid starts on Monday, so a Sunday (0) first day needs 6 blanks and a
                // Wednesday (3) needs 2.
                val daysInMonthCount = DateRanges.daysInMonth(year, month)

                // Costruisce lista con celle vuote iniziali + giorni del mese
                val cells = List<String?>(leadingEmpty) { null } +
                        (1..daysInMonthCount).map { day -> DateRanges.formatDate(year, month, day) }
                // Aggiunge celle vuote finali per completare l'ultima riga
                val trailingEmpty = (7 - cells.size % 7) % 7
                // Pads the list to a multiple of 7. For example, 2 leading blanks plus 31 days
                // gives 33 cells, so 2 trailing blanks make 35 cells in 5 rows. The outer % 7
                // keeps an exact multiple from getting a whole empty row.
                val allCells = cells + List<String?>(trailingEmpty) { null }

                // Disegna le righe della griglia
                allCells.chunked(7).forEach { week ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        week.forEach { dateStr ->
                            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                                // Null entries are only the padding cells and draw a 36dp spacer
                                // so rows keep the same height.
                                if (dateStr == null) {
                                    // Cella vuota (allineamento)
                                    Spacer(Modifier.size(36.dp))
                                } else {
                                    val dayNumber = dateStr.split("-").last().toInt()
                                    // Expects exactly three dash-separated integers in year,
                                    // month, day order. Any other form throws here.
                                    val parts = dateStr.split("-").map { it.toInt() }
                                    val dow = DateRanges.dayOfWeek(parts[0], parts[1], parts[2])

                                    // Indexed with the same 0 = Sunday value as dayOfWeek. Only an
                                    // explicit false closes the day.
                                    val isClosed = workingDays.days[dow] == false
                                    // Plain string comparison, so it is chronological only when
                                    // every date uses the same zero-padded year-month-day form. A
                                    // day equal to endLabel is not past and stays clickable unless
                                    // it is closed.
                                    val isPast = dateStr < endLabel
                                    val isDisabled = isClosed || isPast
                                    val isEnd = dateStr == endLabel
                                    val isStart = dateStr == startLabel

                                    // Colori
                                    val bgColor: Color = when {
                                        // Data selezionata: colore pieno
                                        isStart -> AppColors.palette2
                                        // Data di riferimento: stesso colore, trasparente
                                        isEnd -> AppColors.palette2.copy(alpha = 0.12f)
                                        else -> Color.Transparent
                                    }

                                    val baseBg = Modifier
                                        .padding(vertical = 3.dp)
                                        .size(36.dp)
                                        .clip(CircleShape)
                                        .background(bgColor)

                                    // Disabled cells get no clickable at all, so onDayClick never
                                    // receives a closed or past date.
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
                                            fontWeight = if (isStart || isEnd) FontWeight.Bold else FontWeight.Normal,
                                            color = when {
                                                // The order matters. The selected start stays white
                                                // even when its day is disabled, and a closed
                                                // endLabel turns grey instead of accent-coloured.
                                                isStart -> Color.White
                                                isDisabled -> AppColors.palette8.copy(alpha = 0.4f)
                                                isEnd -> AppColors.palette2
                                                else -> AppColors.palette6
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
                    Text("Chiuso / passato = grigio", fontSize = 10.sp, color = AppColors.palette8)
                }
            }
        }

        // ── end of CalendarGrid ──

        // ── From AnalyticsComponents.4.kt: DailyManagementScreen ──

        // ── end of DailyManagementScreen ──

        // ── From AnalyticsComponents.8.kt (StaffTab): StaffTab ──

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
