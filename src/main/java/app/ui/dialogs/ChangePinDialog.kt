package app.ui.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.management.ComposableButtonLabels
import app.management.InputFilterHandler
import app.ui.calendar2.TextValidationAction
import app.ui.components.ZenithInput

/**
 * Asks an employee's new PIN. "Continua" is enabled for 4 to 8 digits and hands the new PIN to
 * onConfirm; the admin PIN is asked after it.
 */
@Composable
fun ChangePinDialog(employeeName: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    val newPin = remember { mutableStateOf("") }
    val length = newPin.value.length
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Nuovo PIN di $employeeName", color = AppColors.TextPrimary, fontWeight = FontWeight.Bold) },
        text = {
            Column {
                Text("Inserisci il nuovo PIN del dipendente (4-8 cifre).", color = AppColors.mocha, fontSize = 13.sp)
                Spacer(Modifier.height(12.dp))
                ZenithInput(newPin.value, remember { InputFilterHandler(4, newPin) }, "Nuovo PIN", Modifier.fillMaxWidth(), false)
            }
        },
        confirmButton = {
            TextButton(onClick = remember(onConfirm) { TextValidationAction(2, onConfirm, newPin) }, enabled = length in 4..8) {
                with(ComposableButtonLabels(2)) { invoke() }
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { with(ComposableButtonLabels(3)) { invoke() } } },
        containerColor = AppColors.Surface,
    )
}
