/*
 * Shows an alert dialog that collects a numeric PIN of 4 to 8 digits and hands it to the caller.
 * The PIN lives in remembered state inside the dialog, and the caller only sees it through
 * onConfirm. Confirming does not call onDismiss, so the caller must close the dialog itself.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.data.model.AppColors

/**
 * Asks the admin PIN before a change is sent: "Conferma" is enabled from 4 digits and hands the
 * PIN to onConfirm; "Annulla" dismisses.
 */
@Composable
fun ZenithPinDialog(title: String, message: String?, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    var pin by remember { mutableStateOf("") }
    // "123" keeps Conferma disabled; "1234" enables it.
    val isReady = pin.length >= 4
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title, color = AppColors.TextPrimary, fontWeight = FontWeight.Bold) },
        text = {
            Column {
                if (message != null) Text(message, color = AppColors.TextSecondary)
                OutlinedTextField(
                    value = pin,
                    onValueChange = { typed -> if (typed.length <= 8 && typed.all(Char::isDigit)) pin = typed },
                    label = { Text("PIN") },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(pin) }, enabled = isReady) {
                // The muted colour matches the button's disabled state.
                Text("Conferma", color = if (isReady) AppColors.primary else AppColors.muted, fontWeight = FontWeight.SemiBold)
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Annulla", color = AppColors.muted) } },
    )
}
