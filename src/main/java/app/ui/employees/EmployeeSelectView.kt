package app.ui.employees

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.data.model.Employee
import app.data.model.parseHexColor
import login.ClearErrorAfterDelay
import login.EmployeeLoginViewModel
import login.LoginContentState
import login.LoginStateUpdater
import login.LoginSuccess
import login.ObserveEventsCoroutine
import org.koin.compose.viewmodel.koinViewModel

/** Who is working: pick an employee, then type the 4-digit PIN on the keypad. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EmployeeSelectView(onSelect: (Any?) -> Unit, viewModel: EmployeeLoginViewModel = koinViewModel()) {
    val published by viewModel.publicState.collectAsState()
    val state = published as LoginContentState? ?: return
    val select = remember(viewModel) { LoginStateUpdater(viewModel, 0) }
    val press = remember(viewModel) { LoginStateUpdater(viewModel, 1) }
    LaunchedEffect(viewModel) {
        ObserveEventsCoroutine(viewModel) { event ->
            if (event is LoginSuccess) {
                // The employee stays chosen with an empty PIN for the next time this view shows.
                select(event.employee)
                onSelect(event.employee)
            }
        }.invoke()
    }
    LaunchedEffect(state) { ClearErrorAfterDelay(state, viewModel).invoke() }
    Column(
        Modifier.fillMaxSize().background(AppColors.Background).verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Chi sei?", color = AppColors.TextPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(20.dp))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            state.employees.forEach { employee ->
                EmployeeChip(employee, employee.id == state.selectedEmployee?.id) { select(employee) }
            }
        }
        val chosen = state.selectedEmployee ?: return@Column
        Spacer(Modifier.height(28.dp))
        Text("PIN di ${chosen.name}", color = AppColors.TextSecondary, fontSize = 14.sp)
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            repeat(4) { i ->
                val filled = i < state.pin.length
                Box(Modifier.size(14.dp).clip(CircleShape).background(if (filled) AppColors.Primary else AppColors.sand))
            }
        }
        if (state.isError) {
            Text("PIN errato.", Modifier.padding(top = 10.dp), color = Color(0xFFE05050), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.height(20.dp))
        listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", "\u232b")).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(vertical = 6.dp)) {
                row.forEach { key -> KeypadKey(key) { press(key) } }
            }
        }
    }
}

@Composable
private fun EmployeeChip(employee: Employee, selected: Boolean, onClick: () -> Unit) {
    Column(
        Modifier.width(96.dp).clip(RoundedCornerShape(16.dp))
            .border(2.dp, if (selected) AppColors.Primary else AppColors.sand, RoundedCornerShape(16.dp))
            .background(AppColors.white).clickable(onClick = onClick).padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier.size(44.dp).clip(CircleShape).background(runCatching { employee.color.parseHexColor() }.getOrDefault(AppColors.peach)),
            contentAlignment = Alignment.Center,
        ) { Text(employee.avatar, color = AppColors.TextPrimary, fontWeight = FontWeight.Bold) }
        Spacer(Modifier.height(6.dp))
        Text(employee.name, color = AppColors.TextPrimary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}

@Composable
private fun KeypadKey(key: String, onClick: () -> Unit) {
    val modifier = Modifier.size(64.dp).clip(CircleShape)
    if (key.isEmpty()) {
        Spacer(modifier)
        return
    }
    Box(modifier.background(AppColors.white).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Text(key, color = AppColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
    }
}
