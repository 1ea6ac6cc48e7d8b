package app.management

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.delay

/** The Italian text of a refusal of the rooms' admin RPCs; the server's error code is the message. */
internal fun roomErrorText(error: Throwable): String {
    val msg = error.message ?: ""
    return when {
        msg.contains("invalid_pin") -> "PIN errato."
        msg.contains("forbidden") -> "Solo l'amministratore può eseguire questa azione."
        msg.contains("not_authenticated") -> "Devi essere autenticato."
        msg.contains("name_required") -> "Il nome è obbligatorio."
        msg.contains("invalid_avatar") -> "Scegli un'emoji per la camera."
        msg.contains("invalid_color") -> "Colore non valido."
        msg.contains("invalid_guests") -> "Numero di ospiti non valido."
        msg.contains("invalid_nights") -> "Numero minimo di notti non valido."
        msg.contains("invalid_price") -> "Prezzo non valido."
        msg.contains("invalid_dates") -> "Date non valide."
        msg.contains("invalid_months") -> "Mesi non validi."
        msg.contains("invalid_url") -> "Link del calendario non valido (http, https o webcal)."
        msg.contains("room_not_found") -> "Camera non trovata."
        msg.contains("pricing_not_found") -> "Fascia di prezzo non trovata."
        msg.contains("feed_not_found") -> "Calendario non trovato."
        else -> "Errore durante il salvataggio. Riprova."
    }
}

/** The oldest message the rooms' jobs left in the view model, in red; it leaves after 3 s. */
@Composable
internal fun RoomErrorNotice(viewModel: ScreenViewModel, modifier: Modifier = Modifier) {
    val messages by viewModel.items.collectAsState()
    val message = messages.firstOrNull() as? String ?: return
    LaunchedEffect(messages) {
        delay(3000)
        viewModel.popItem()
    }
    Text(message, modifier, color = Color(0xFFE05050), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
}
