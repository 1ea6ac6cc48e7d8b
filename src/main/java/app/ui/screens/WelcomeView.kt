package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.navigation.Screen

/** A short guide to the tabs; its button opens the calendar. */
@Composable
fun WelcomeView(onContinue: (Any?) -> Unit) {
    Column(
        Modifier.fillMaxSize().background(AppColors.Background).padding(28.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Benvenuto", color = AppColors.TextPrimary, fontSize = 26.sp, fontWeight = FontWeight.Bold)
        Text(
            "Nel Calendario trovi gli appuntamenti e le prenotazioni, in Statistiche l'andamento, " +
                "in Gestione servizi, orari, staff e camere, in Impostazioni il tuo negozio.",
            color = AppColors.TextSecondary, fontSize = 15.sp, textAlign = TextAlign.Center,
        )
        Button(
            onClick = { onContinue(Screen.Calendar) },
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary),
        ) { Text("Inizia") }
    }
}
