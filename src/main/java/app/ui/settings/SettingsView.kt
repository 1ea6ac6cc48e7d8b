package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.navigation.Screen
import app.session.BookingViewModel
import app.session.Content
import app.session.StateAction
import org.koin.compose.viewmodel.koinViewModel

/** The shop: its name and booking link, who is working, switch employee and shop logout. */
@Composable
internal fun SettingsView(viewModel: BookingViewModel = koinViewModel()) {
    val published by viewModel.publicState.collectAsState()
    val content = published as Content? ?: return
    val clipboard = LocalClipboardManager.current
    var copied by remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxSize().background(AppColors.Background).verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Impostazioni", color = AppColors.TextPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Section("Negozio", content.salonName)
        if (content.bookingUrl.isNotEmpty()) {
            Section("Link di prenotazione", content.bookingUrl, if (copied) "Copiato" else "Copia") {
                clipboard.setText(AnnotatedString(content.bookingUrl))
                copied = true
            }
        }
        Section("Dipendente", content.currentUser?.name.orEmpty())
        Action("Cambia dipendente", AppColors.TextPrimary, remember(viewModel) { StateAction(viewModel, 8) })
        Action("Esci dal negozio", Color(0xFFE05050), remember(viewModel) { StateAction(viewModel, 9) })
        Action("Guida", AppColors.TextPrimary) { viewModel.navigateTo(Screen.Welcome) }
        Action("Informazioni", AppColors.TextPrimary) { viewModel.navigateTo(Screen.About) }
    }
}

@Composable
private fun Section(title: String, value: String, action: String? = null, onAction: () -> Unit = {}) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.white).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(title, color = AppColors.TextSecondary, fontSize = 12.sp)
        Text(value, color = AppColors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        if (action != null) {
            Text(action, Modifier.clickable(onClick = onAction), color = AppColors.Primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

@Composable
private fun Action(label: String, color: Color, onClick: () -> Unit) {
    Text(
        label,
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.white).clickable(onClick = onClick).padding(14.dp),
        color = color, fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
    )
}
