package app.ui.management

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.data.model.Room
import app.session.BookingViewModel
import app.session.ContentState
import app.ui.calendar2.Content
import app.ui.calendar2.ScreenViewModel
import app.ui.pin.pinDialog
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

abstract class AnalyticsComponents {

    companion object {

        // Schermata principale
        @JvmStatic
        @Composable
        fun DailyManagementScreen(
            onNavigateToRoomDetail: (Room) -> Unit
        ) {
            val viewModel = koinViewModel<BookingViewModel>()
            val contentState by viewModel.syncer.collectAsState()
            val vm = koinViewModel<ScreenViewModel>()
            val repositoryResult by vm.repository.collectAsState()
            // Render nothing until both flows hold the expected types. This happens before any
            // remembered state is created, so the local state starts fresh once the data arrives.
            val uiState = contentState as? ContentState ?: return
            val calendarState = repositoryResult as? Content ?: return
            val employees = calendarState.rooms
            val workingDays = calendarState.workingDays
            val roomBookings = calendarState.fixedBookings
            val seats = calendarState.floatingBookings
            val settings = calendarState.activePortals
            val isAdmin = uiState.isAdmin
            val currentUser = uiState.currentUser
            // Plain remember, so the tab goes back to the first one whenever this screen leaves
            // composition.
            var selectedTabIndex by remember { mutableStateOf(0) }
            var showAddRoomDialog by remember { mutableStateOf(false) }
            // Azione in attesa della conferma con PIN
            var selectedRoomForPortal by remember { mutableStateOf<((String) -> Unit)?>(null) }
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
                                emptyRoomsState()
                            } else {
                                for (room in employees) {
                                    // A room with no map entry counts as having no bookings, the
                                    // same as an empty list.
                                    val hasFixed = (roomBookings[room.id]?.size ?: 0) > 0
                                    val hasFloating = (seats[room.id]?.size ?: 0) > 0
                                    // A room counts as having an active portal if at least one
                                    // entry in activePortals has its id.
                                    val isPortalActive = settings.any { it.roomId == room.id }
                                    roomListCard(
                                        room = room,
                                        hasFixedBookings = hasFixed,
                                        hasFloatingBookings = hasFloating,
                                        hasPortalActive = isPortalActive,
                                        onClick = { onNavigateToRoomDetail(room) }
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
                            monthsTab(workingDays, isAdmin, currentUser, vm)
                        }
                    }
                }
            }

            // Dialog aggiungi camera
            if (showAddRoomDialog) {
                // Saving does not add the room right away. It closes this dialog and stores the
                // add call as a pending action. The call runs only after the PIN dialog confirms,
                // with the entered PIN. Dismissing the PIN dialog drops the new room.
                roomDialog(
                    onDismiss = { showAddRoomDialog = false },
                    onSave = { name, capacity, description ->
                        showAddRoomDialog = false
                        selectedRoomForPortal = { pin ->
                            scope.launch {
                                vm.addRoom(name, capacity, description, currentUser, pin)
                            }
                        }
                    },
                )
            }

            // Dialog conferma PIN
            if (selectedRoomForPortal != null) {
                // The entered PIN is passed to the pending action and not checked here.
                pinDialog(
                    title = "Conferma con il tuo PIN",
                    onDismiss = { selectedRoomForPortal = null },
                    onConfirm = { pin ->
                        selectedRoomForPortal?.invoke(pin)
                        selectedRoomForPortal = null
                    },
                )
            }
        }
    }
}
