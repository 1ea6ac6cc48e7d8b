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
import app.session.BookingViewModel
import booking.ContentState
import cards.addCard
import components.actionIcon
import app.data.model.AppColors
import app.data.model.ColorOption
import core.parseHexColor
import formatting.formatDuration
import forms.editDialog
import loading.loadingIndicator
import org.koin.androidx.compose.koinViewModel
import schedule.workingDaysTab
import staff.staffTab

/**
 * Eight hex colour strings. The first one, "#F4A58A", is also the colour in defaultService.
 */
val colorPalette = listOf("#F4A58A", "#A8C5F0", "#F0C4D4", "#A8D8B9", "#D4B8F0", "#F0E0A0", "#F4C49E", "#A8D8D8")

// Starting values for the "add service" form
val defaultService = ColorOption("", "", "#F4A58A", 0, 30)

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
    var showReadOnlyDialog by remember { mutableStateOf(false) }
    
    // Keyed on the repository instance, so load runs once when the screen enters composition and
    // again only if vm.repository changes, not on every recomposition.
    LaunchedEffect(vm.repository) {
        vm.load(errorState)
    }
    
    when (val state = uiState) {
        // A null state and EmptyContent both show the spinner.
        null, is EmptyContent -> loadingIndicator()
        is Content -> {
            // Remembered inside the Content branch, so it resets to "services" whenever the state
            // drops back to loading and then returns.
            val selectedTab = remember { mutableStateOf("services") }
            Box(modifier = Modifier.fillMaxSize().background(AppColors.Background)) {
                Column(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp)) {
                        Text("Gestione", color = AppColors.White, fontSize = 21.sp, fontWeight = FontWeight.Bold)
                        Text(if (isAdmin) "Modalità amministratore" else "Solo visualizzazione", color = if (isAdmin) AppColors.Palette1 else AppColors.Palette7, fontSize = 11.sp, fontWeight = if (isAdmin) FontWeight.SemiBold else FontWeight.Normal)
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
                            "services" -> ServicesTab(
                                state.services, isAdmin,
                                { name, price, duration, color -> if (isAdmin) vm.saveService(name, price, duration, color) else showReadOnlyDialog = true },
                                { service -> if (isAdmin) vm.updateService(service) else showReadOnlyDialog = true },
                                { id -> if (isAdmin) vm.deleteService(id) else showReadOnlyDialog = true },
                            )
                            "hours" -> workingDaysTab(
                                state.workingDays, isAdmin, currentUser?.id,
                                { day, hours -> vm.updateWorkingDay(day, hours, currentUser) },
                                { showReadOnlyDialog = true },
                            )
                            "staff" -> staffTab(
                                state.employees, isAdmin,
                                { employeeId, approved -> vm.approveRejectUser(employeeId, approved, currentUser) },
                                { employeeId, field, value -> vm.updateEmployee(employeeId, field, value, currentUser) },
                                { employeeId, start, end -> vm.updateEmployeeHours(employeeId, start, end, currentUser) },
                                { employeeId, employeeName -> vm.deleteEmployee(employeeId, employeeName, currentUser) },
                                { showReadOnlyDialog = true },
                            )
                        }
                    }
                }
                // Keyed on the message text. The effect sets errorState back to null once this box
                // has been composed, so posting the same text again starts a new effect.
                errorState.value?.let { err ->
                    LaunchedEffect(err) { errorState.value = null }
                    Box(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.White.copy(alpha = 0.92f)).padding(horizontal = 16.dp, vertical = 10.dp)) {
                        Text(err, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
            if (showReadOnlyDialog) {
                AlertDialog(
                    onDismissRequest = { showReadOnlyDialog = false },
                    confirmButton = {
                        TextButton(onClick = { showReadOnlyDialog = false }) { Text("OK", color = AppColors.Palette1) }
                    },
                    title = { Text("Solo visualizzazione", color = AppColors.White) },
                    text = { Text("Solo un amministratore può apportare modifiche.", color = AppColors.Palette7) },
                    containerColor = AppColors.Surface,
                )
            }
        }
    }
}

@Composable
fun ServiceRow(service: ColorOption, canAct: Boolean, onEdit: () -> Unit, onDelete: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(13.dp)).background(AppColors.Surface).border(1.dp, AppColors.Border, RoundedCornerShape(13.dp)).padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(12.dp).clip(CircleShape).background(service.color.parseHexColor()))
        Column(modifier = Modifier.weight(1f)) {
            Text(service.name, color = AppColors.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            // The price is printed as stored after "€", with no decimal formatting. For example,
            // 25 shows as "€25".
            Text("€${service.price} · ${formatDuration(service.duration)}", color = AppColors.Palette7, fontSize = 11.sp)
        }
        // Icons are hidden for non-admins. The handlers passed in also check isAdmin, so a stray
        // call does nothing.
        if (canAct) {
            actionIcon(Icons.Outlined.Edit, service.color.parseHexColor(), onEdit)
            actionIcon(Icons.Outlined.Delete, AppColors.Palette4, onDelete)
        }
    }
}

@Composable
fun ServicesTab(
    services: List<ColorOption>,
    isAdmin: Boolean,
    onAdd: (String, Int, Int, String) -> Unit,
    onUpdate: (ColorOption) -> Unit,
    onDelete: (String) -> Unit,
) {
    val editingId = remember { mutableStateOf<String?>(null) }
    val editingService = remember { mutableStateOf<ColorOption?>(null) }
    val showAddForm = remember { mutableStateOf(false) }
    // The add-form draft lives in this composable, so switching to another tab discards it.
    val newService = remember { mutableStateOf(defaultService) }
    val deletingId = remember { mutableStateOf<String?>(null) }

    services.forEach { service ->
        if (editingId.value == service.id && editingService.value != null) {
            editDialog(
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
                onDelete = { if (isAdmin) deletingId.value = service.id },
            )
        }
    }
    if (!showAddForm.value) {
        addCard("Aggiungi servizio") {
            if (isAdmin) {
                showAddForm.value = true
                // Opening the add form drops any edit in progress, which is the mirror of onEdit
                // above.
                editingId.value = null
                editingService.value = null
            }
        }
    } else {
        // Cancelling only hides the form and keeps newService, so reopening it shows the earlier
        // input. Only a successful add resets the draft to defaultService.
        editDialog(
            newService.value,
            { newService.value = it },
            "Aggiungi servizio",
            {
                val service = newService.value
                onAdd(service.name, service.price, service.duration, service.color)
                newService.value = defaultService
                showAddForm.value = false
            },
            { showAddForm.value = false },
        )
    }
    // If the service is no longer in the list, the dialog shows an empty name, but onDelete still
    // gets the stored id.
    deletingId.value?.let { id ->
        val service = services.firstOrNull { it.id == id }
        AlertDialog(
            onDismissRequest = { deletingId.value = null },
            confirmButton = {
                TextButton(onClick = {
                    onDelete(id)
                    deletingId.value = null
                }) { Text("Elimina", color = AppColors.Palette4) }
            },
            dismissButton = {
                TextButton(onClick = { deletingId.value = null }) { Text("Annulla", color = AppColors.Palette7) }
            },
            title = { Text("Elimina servizio?", color = AppColors.White) },
            text = { Text("Stai per eliminare '${service?.name ?: ""}'. Questa azione non può essere annullata.", color = AppColors.Palette7) },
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
        modifier = Modifier.weight(1f).clip(RoundedCornerShape(12.dp)).background(if (selected) AppColors.Palette1 else AppColors.Surface).border(1.dp, if (selected) AppColors.Palette1 else AppColors.Border, RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(vertical = 9.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = if (selected) Color.White else AppColors.Palette7, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}
