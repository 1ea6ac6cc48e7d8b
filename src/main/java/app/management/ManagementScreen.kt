package app.management

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.LoadingScreen
import app.session.BookingViewModel
import app.session.Content as ContentState
import app.ui.buttons.AddItemButton
import app.ui.components.ActionIcon
import app.ui.components.DialogActionHandler
import app.ui.components.ServiceFieldCallback
import app.ui.components.ZenithInput
import app.ui.components.ZenithLabel
import app.ui.management.AnalyticsComponents
import app.data.model.AppColors
import app.data.model.ServiceItem
import app.data.model.parseHexColor
import org.koin.compose.viewmodel.koinViewModel

/**
 * Eight hex colour strings. The first one, "#F4A58A", is also the colour in emptyService.
 */
val colorPalette = listOf("#F4A58A", "#A8C5F0", "#F0C4D4", "#A8D8B9", "#D4B8F0", "#F0E0A0", "#F4C49E", "#A8D8D8")

// Starting values for the "add service" form
val emptyService = ServiceItem("", "", "#F4A58A", 0, 30)

@Composable
fun ManagementScreen() {
    val vm: EmployeeManagementViewModel = koinViewModel()
    val currentUserVm: BookingViewModel = koinViewModel()
    val uiState by vm.publicState.collectAsStateWithLifecycle()
    val session by currentUserVm.stateFlow.collectAsStateWithLifecycle()
    // Any session state other than ContentState leaves currentUser null.
    val currentUser = (session as? ContentState)?.currentUser
    // The role must equal "admin" exactly. A missing session or user makes the screen read-only.
    val isAdmin = currentUser?.role == "admin"
    val errorState = remember { mutableStateOf<String?>(null) }
    val showReadOnlyDialog = remember { mutableStateOf(false) }
    
    // Keyed on the repository instance, so the events are collected from the time the screen
    // enters composition and again only if vm.repository changes, not on every recomposition.
    LaunchedEffect(vm.repository) {
        FlowCollectJob(vm, errorState).run()
    }
    
    when (val state = uiState) {
        // A null state and EmptyContent both show the spinner.
        null, is EmptyContent -> LoadingScreen()
        is Content -> {
            // Remembered inside the Content branch, so it resets to "services" whenever the state
            // drops back to loading and then returns.
            val selectedTab = remember { mutableStateOf("services") }
            Box(modifier = Modifier.fillMaxSize().background(AppColors.Background)) {
                Column(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp)) {
                        Text("Gestione", color = AppColors.TextPrimary, fontSize = 21.sp, fontWeight = FontWeight.Bold)
                        Text(if (isAdmin) "Modalità amministratore" else "Solo visualizzazione", color = if (isAdmin) AppColors.Primary else AppColors.Mocha, fontSize = 11.sp, fontWeight = if (isAdmin) FontWeight.SemiBold else FontWeight.Normal)
                    }
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        listOf("services" to "Servizi", "hours" to "Orari", "staff" to "Staff").forEach { (tab, label) ->
                            TabPill(label, selectedTab.value == tab, onClick = { selectedTab.value = tab })
                        }
                    }
                    // weight(1f) gives the scrollable area the height left over after the header
                    // and tabs, and verticalScroll needs that bounded height.
                    Column(
                        modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).padding(bottom = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(9.dp),
                    ) {
                        // These keys must match the first items of the pairs on the tab list
                        // above. Any other value renders an empty column.
                        when (selectedTab.value) {
                            // The tabs and the service handlers check isAdmin; without rights they open
                            // the read-only dialog. The staff and hours handlers send the current
                            // user's id as the admin id, with the PIN typed in their dialogs.
                            "services" -> ServicesTab(
                                state.services, isAdmin,
                                remember(vm, isAdmin) { ServiceFormCallback(isAdmin, vm, showReadOnlyDialog) },
                                remember(vm, isAdmin) { ServiceActionHandler(isAdmin, vm, showReadOnlyDialog, 0) },
                                remember(vm, isAdmin) { ServiceActionHandler(isAdmin, vm, showReadOnlyDialog, 1) },
                                { showReadOnlyDialog.value = true },
                            )
                            "hours" -> WorkingDaysTab(
                                state.workingDays, isAdmin,
                                remember(vm, currentUser) { EmployeeActionHandler(vm, currentUser, 2) },
                                { showReadOnlyDialog.value = true },
                            )
                            "staff" -> AnalyticsComponents.StaffTab(
                                state.employees, isAdmin,
                                remember(vm, currentUser) { EmployeeActionHandler(vm, currentUser, 0) },
                                remember(vm, currentUser) { EmployeeEditHandler(vm, currentUser, 0) },
                                remember(vm, currentUser) { EmployeeEditHandler(vm, currentUser, 1) },
                                remember(vm, currentUser) { EmployeeActionHandler(vm, currentUser, 1) },
                                { showReadOnlyDialog.value = true },
                            )
                        }
                    }
                }
                // Keyed on the message text. The effect sets errorState back to null 2.5 s after this
                // box has been composed, so posting the same text again starts a new effect.
                errorState.value?.let { err ->
                    LaunchedEffect(err) { ClearStateDelay(errorState).run() }
                    Box(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp).padding(horizontal = 16.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.TextPrimary.copy(alpha = 0.92f)).padding(horizontal = 16.dp, vertical = 10.dp)) {
                        Text(err, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
            if (showReadOnlyDialog.value) {
                AlertDialog(
                    onDismissRequest = { showReadOnlyDialog.value = false },
                    confirmButton = {
                        TextButton(onClick = { showReadOnlyDialog.value = false }) { Text("Ho capito", color = AppColors.Primary, fontWeight = FontWeight.SemiBold) }
                    },
                    title = { Text("Solo amministratore", color = AppColors.TextPrimary, fontWeight = FontWeight.SemiBold) },
                    text = { Text("Per modificare servizi, orari o staff devi essere loggato come amministratore. Esci e rientra col PIN dell'admin.", color = AppColors.Mocha) },
                    containerColor = AppColors.Surface,
                )
            }
        }
    }
}

@Composable
fun ServiceRow(service: ServiceItem, canAct: Boolean, onEdit: () -> Unit, onDeactivate: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(13.dp)).background(AppColors.Surface).border(1.dp, AppColors.Border, RoundedCornerShape(13.dp)).padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(12.dp).clip(CircleShape).background(service.color.parseHexColor()))
        Column(modifier = Modifier.weight(1f)) {
            Text(service.name, color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            // The price is printed as stored after "€", with no decimal formatting. For example,
            // 25 shows as "€25".
            Text("€${service.price} · ${formatDuration(service.durationMin)}", color = AppColors.Mocha, fontSize = 11.sp)
        }
        // Icons are hidden for non-admins. The handlers passed in also check isAdmin and answer a
        // stray call with the read-only dialog.
        if (canAct) {
            ActionIcon(Icons.Outlined.Edit, service.color.parseHexColor(), onEdit, "Modifica ${service.name}")
            ActionIcon(Icons.Outlined.Delete, Color(0xFFD32F2F), onDeactivate, "Disattiva ${service.name}")
        }
    }
}

@Composable
fun ServicesTab(
    services: List<ServiceItem>,
    isAdmin: Boolean,
    onAdd: (String, String, Int, Int) -> Unit,
    onUpdate: (ServiceItem) -> Unit,
    onDeactivate: (String) -> Unit,
    onLockedAttempt: () -> Unit,
) {
    val editingId = remember { mutableStateOf<String?>(null) }
    val editingService = remember { mutableStateOf<ServiceItem?>(null) }
    val showAddForm = remember { mutableStateOf(false) }
    // The add-form draft lives in this composable, so switching to another tab discards it.
    val newService = remember { mutableStateOf(emptyService) }
    val deactivatingId = remember { mutableStateOf<String?>(null) }

    services.forEach { service ->
        if (editingId.value == service.id && editingService.value != null) {
            ServiceForm(
                editingService.value!!,
                { editingService.value = it },
                "Salva modifiche",
                {
                    // onUpdate receives the edited draft, not the original service.
                    editingService.value?.let(onUpdate)
                    editingId.value = null
                    editingService.value = null
                },
                {
                    editingId.value = null
                    editingService.value = null
                },
            )
        } else {
            ServiceRow(
                service, isAdmin,
                onEdit = {
                    if (isAdmin) {
                        editingId.value = service.id
                        editingService.value = service
                        // Opening an edit closes the add form, so only one form is open at a time.
                        showAddForm.value = false
                    }
                },
                onDeactivate = { if (isAdmin) deactivatingId.value = service.id },
            )
        }
    }
    if (!showAddForm.value) {
        // Opening the add form drops any edit in progress, which is the mirror of onEdit above.
        val openAddForm = remember(isAdmin) { DialogActionHandler(isAdmin, showAddForm, editingId, editingService) }
        AddItemButton("Aggiungi servizio", onClick = if (isAdmin) openAddForm else onLockedAttempt)
    } else {
        // Cancelling only hides the form and keeps newService, so reopening it shows the earlier
        // input. Only a successful add resets the draft to emptyService.
        ServiceForm(
            newService.value,
            { newService.value = it },
            "Aggiungi servizio",
            {
                val service = newService.value
                onAdd(service.name, service.color, service.price, service.durationMin)
                newService.value = emptyService
                showAddForm.value = false
            },
            { showAddForm.value = false },
        )
    }
    // The service is deactivated, not deleted: it is no longer bookable and past appointments keep
    // it. If it is no longer in the list, the dialog shows a dash, but onDeactivate still gets the
    // stored id.
    deactivatingId.value?.let { id ->
        val service = services.firstOrNull { it.id == id }
        AlertDialog(
            onDismissRequest = { deactivatingId.value = null },
            confirmButton = {
                TextButton(onClick = {
                    onDeactivate(id)
                    deactivatingId.value = null
                }) { Text("Disattiva", color = Color(0xFFD32F2F), fontWeight = FontWeight.SemiBold) }
            },
            dismissButton = {
                TextButton(onClick = { deactivatingId.value = null }) { Text("Annulla", color = AppColors.Mocha) }
            },
            title = { Text("Disattivare servizio?", color = AppColors.TextPrimary, fontWeight = FontWeight.SemiBold) },
            text = { Text("Il servizio \"${service?.name ?: "—"}\" non sarà più prenotabile. Gli appuntamenti passati che lo includono restano consultabili.", color = AppColors.Mocha) },
            containerColor = AppColors.Surface,
        )
    }
}

@Composable
fun RowScope.TabPill(label: String, selected: Boolean, onClick: () -> Unit) {
    // weight(1f) splits the row evenly between the three pills. clickable comes after clip so the
    // ripple follows the rounded shape. padding comes after clickable so the whole pill is the tap
    // target.
    Box(
        modifier = Modifier.weight(1f).clip(RoundedCornerShape(12.dp)).background(if (selected) AppColors.Primary else AppColors.Surface).border(1.dp, if (selected) AppColors.Primary else AppColors.Border, RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(vertical = 9.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = if (selected) Color.White else AppColors.Mocha, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}

/** "45 min", "1 h", "1 h 30 min". */
fun formatDuration(minutes: Int): String = when {
    minutes < 60 -> "$minutes min"
    minutes % 60 == 0 -> "${minutes / 60} h"
    else -> "${minutes / 60} h ${minutes % 60} min"
}

/**
 * The inline form of a service (name, price in euros, duration in minutes, colour from
 * colorPalette) in place of its row, or under the list for a new one. Every change goes to
 * onChange as a new ServiceItem; the button labelled confirmLabel saves.
 */
@Composable
fun ServiceForm(service: ServiceItem, onChange: (ServiceItem) -> Unit, confirmLabel: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(13.dp)).background(AppColors.Surface).border(1.dp, AppColors.Primary, RoundedCornerShape(13.dp)).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ZenithLabel("Nome")
        ZenithInput(service.name, ServiceFieldCallback(onChange, service, 0), "Es. Taglio donna", Modifier.fillMaxWidth())
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Column(modifier = Modifier.weight(1f)) {
                ZenithLabel("Prezzo (€)")
                ZenithInput(service.price.toString(), ServiceFieldCallback(onChange, service, 1), "0", Modifier.fillMaxWidth())
            }
            Column(modifier = Modifier.weight(1f)) {
                ZenithLabel("Durata (min)")
                ZenithInput(service.durationMin.toString(), ServiceFieldCallback(onChange, service, 2), "30", Modifier.fillMaxWidth())
            }
        }
        ZenithLabel("Colore")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            colorPalette.forEach { hex ->
                val selected = hex.equals(service.color, ignoreCase = true)
                Box(
                    modifier = Modifier.size(24.dp).clip(CircleShape).background(hex.parseHexColor())
                        .border(if (selected) 2.dp else 0.dp, if (selected) AppColors.TextPrimary else AppColors.Border, CircleShape)
                        .clickable { onChange(service.copy(color = hex)) },
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancel) { Text("Annulla", color = AppColors.Mocha) }
            Spacer(Modifier.size(4.dp))
            TextButton(onClick = onConfirm, enabled = service.name.isNotBlank()) {
                Text(confirmLabel, color = if (service.name.isNotBlank()) AppColors.Primary else AppColors.Disabled, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
