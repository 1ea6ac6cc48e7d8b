/*
 * Lists a room's iCal feeds and lets admins link or unlink them, with every change held until a
 * PIN is given. Each row shows the source, the link cut to one line and any last error; the copy
 * button sets the copied flag, which shows the notice. Adding goes through a dialog, and removing
 * sets selectedFeed and asks first. Either confirm only stores an action in pending, which
 * PendingPinDialog receives, and the PIN typed there is passed to onAdd or onRemove. When enabled
 * is false the rows keep only the copy button.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.data.model.IcalFeed
import app.data.model.Room
import app.management.ClearStateAction
import app.management.DispatchLambda
import app.management.PendingPinDialog
import app.ui.calendar2.ClipboardCopyAction

/**
 * The room's iCal feeds: each with its link to copy and, for admins, remove ("Rimuovi
 * calendario?"); admins add one by link and source name. Every change waits for the admin PIN.
 */
@Composable
fun IcalSyncSection(
    room: Room,
    feeds: List<IcalFeed>,
    enabled: Boolean,
    onAdd: (String, String, String) -> Unit,
    onRemove: (String, String) -> Unit,
) {
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    // Drives the "Link copiato" notice under the list.
    val copied = remember { mutableStateOf(false) }
    val showAdd = remember { mutableStateOf(false) }
    val selectedFeed = remember { mutableStateOf<IcalFeed?>(null) }
    // The change waiting for a PIN; the String it takes is the PIN.
    val pending = remember { mutableStateOf<((String) -> Unit)?>(null) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // With no feeds only this line shows, plus the add link when enabled.
        if (feeds.isEmpty()) Text("Nessun calendario collegato a ${room.name}", color = AppColors.textSecondary, fontSize = 13.sp)
        feeds.forEach { feed ->
            Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.surface).padding(start = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f).padding(vertical = 8.dp)) {
                    Text(feed.sourceName, color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    Text(feed.url, color = AppColors.textSecondary, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // The feed's last error, when it has one, shows in red under the link.
                    if (feed.lastError != null) Text(feed.lastError, color = Color(0xFFE05050), fontSize = 11.sp)
                }
                // ClipboardCopyAction copies the link and shows the notice for a moment.
                IconButton(onClick = remember(feed) { ClipboardCopyAction(clipboard, feed.url, scope, copied, 1) }) {
                    Icon(Icons.Outlined.ContentCopy, contentDescription = "Copia link", Modifier.size(18.dp), tint = AppColors.textSecondary)
                }
                // Without rights there is no delete button at all, not a dimmed one.
                if (enabled) {
                    // The feed to remove waits in selectedFeed for the question below.
                    IconButton(onClick = { selectedFeed.value = feed }) {
                        Icon(Icons.Outlined.Delete, contentDescription = "Rimuovi", Modifier.size(18.dp), tint = AppColors.taupe)
                    }
                }
            }
        }
        if (copied.value) Text("Link copiato", color = AppColors.accent, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        if (enabled) {
            Text(
                "+ Collega calendario", Modifier.clickable { showAdd.value = true }.padding(vertical = 6.dp),
                color = AppColors.accent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
            )
        }
    }
    if (showAdd.value) {
        // Remembered inside the if, so both fields start empty each time the dialog opens.
        val url = remember { mutableStateOf("") }
        val source = remember { mutableStateOf("") }
        // Aggiungi stays disabled while the link is blank, but the source name may be empty. The
        // typed values are copied into locals, so the stored action keeps them after the fields
        // are forgotten.
        AlertDialog(
            onDismissRequest = { showAdd.value = false },
            title = { Text("Collega calendario", color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(url.value, { url.value = it }, label = { Text("Link iCal (.ics)") }, singleLine = true)
                    OutlinedTextField(source.value, { source.value = it }, label = { Text("Sorgente (es. Airbnb)") }, singleLine = true)
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    val link = url.value
                    val name = source.value
                    // Visibility is cleared before the pending call is stored; the feed then waits
                    // for the admin PIN.
                    showAdd.value = false
                    pending.value = { pin -> onAdd(link, name, pin) }
                }, enabled = url.value.isNotBlank()) { Text("Aggiungi", color = AppColors.terracotta, fontWeight = FontWeight.SemiBold) }
            },
            dismissButton = { TextButton(onClick = { showAdd.value = false }) { Text("Annulla", color = AppColors.mocha) } },
            containerColor = AppColors.surface,
        )
    }
    // Confirming closes this dialog and stores a DispatchLambda built from onRemove and the feed
    // as the pending action.
    selectedFeed.value?.let { feed ->
        AlertDialog(
            onDismissRequest = { selectedFeed.value = null },
            title = { Text("Rimuovi calendario?", color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold) },
            text = {
                Text(
                    "Il calendario ${feed.sourceName} verrà scollegato. Le prenotazioni importate verranno rimosse.",
                    color = AppColors.textSecondary,
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    selectedFeed.value = null
                    pending.value = DispatchLambda(2, onRemove, feed)
                }) { Text("Rimuovi", color = Color(0xFFD32F2F), fontWeight = FontWeight.SemiBold) }
            },
            dismissButton = {
                TextButton(onClick = remember { ClearStateAction(15, selectedFeed) }) { Text("Annulla", color = AppColors.mocha) }
            },
            containerColor = AppColors.surface,
        )
    }
    // Gets the pending holder on every recomposition. The PIN step that ends both the add and
    // remove flows is drawn from it.
    PendingPinDialog(pending)
}
