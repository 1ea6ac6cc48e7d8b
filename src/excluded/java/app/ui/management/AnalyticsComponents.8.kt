package app.ui.management

import app.data.model.AppColors
import app.data.model.Employee
import app.management.EmployeeFormParams
import app.ui.buttons.AddItemButton
import app.ui.components.DialogComposables
import app.ui.dialogs.ChangePinDialog
import app.ui.employees.EmployeeFormContent
import app.util3.ListItemHelper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

object AnalyticsComponents {

    /**
     * Every staff change goes through two steps. First the inline form or dialog collects the
     * input, then a PIN dialog asks for the administrator PIN, and only that second step calls the
     * callbacks.
     */
    @Composable
    fun StaffTab(
        employees: List<Employee>,
        canManage: Boolean,
        onCreate: (EmployeeFormParams, String) -> Unit,
        onUpdate: (String, EmployeeFormParams, String) -> Unit,
        onChangePin: (String, String, String) -> Unit,
        onDeactivate: (String, String) -> Unit,
        onLockedAttempt: () -> Unit
    ) {
        // At most one confirmation value is set by each action, and each is cleared before its
        // callback runs, so the dialog closes whatever the callback does.
        var showAddForm by remember { mutableStateOf(false) }
        var editingId by remember { mutableStateOf<String?>(null) }
        var pinChangeTarget by remember { mutableStateOf<Employee?>(null) }
        var showDeleteConfirm by remember { mutableStateOf<Employee?>(null) }
        var showCreateConfirm by remember { mutableStateOf<EmployeeFormParams?>(null) }
        var showUpdateConfirm by remember { mutableStateOf<Pair<String, EmployeeFormParams>?>(null) }
        var showChangePinConfirm by remember { mutableStateOf<Pair<String, String>?>(null) }
        var showDeactivateConfirm by remember { mutableStateOf<String?>(null) }
        // ── Existing employees ────────────────────────────────────────────────────
        employees.forEach { emp ->
            when (editingId) {
                // Only one employee can be edited at a time. The row whose id matches editingId is
                // replaced by the inline form, and the form closes as soon as it hands its values
                // to the PIN step.
                emp.id -> {
                    EmployeeFormContent(
                        default = EmployeeFormParams(
                            name = emp.name, role = emp.role, avatar = emp.avatar, color = emp.color, email = emp.email, pin = ""),
                        title = "Salva modifiche",
                        isEditing = true,
                        onConfirm = { p -> showUpdateConfirm = emp.id to p; editingId = null },
                        onCancel = { editingId = null },
                        onChangePin = { pinChangeTarget = emp }
                    )
                }
                else -> {
                    // The canManage check happens on click, so users without rights still see the
                    // row and get onLockedAttempt instead.
                    ListItemHelper.employeeRow(
                        employee = emp,
                        isOwnerOrManager = canManage,
                        onEdit = {
                            if (canManage) editingId = emp.id else onLockedAttempt()
                        },
                        onDeactivate = {
                            if (canManage) showDeleteConfirm = emp else onLockedAttempt()
                        }
                    )
                }
            }
        }

        // The add button and the add form are never shown together.
        if (!showAddForm) {
            AddItemButton("Aggiungi dipendente", onClick = {
                if (canManage) showAddForm = true else onLockedAttempt() })
        } else {
            EmployeeFormContent(
                default = EmployeeFormParams(
                    name = "", role = "employee", avatar = "", color = "#A8C5F0", email = null, pin = ""),
                title = "Aggiungi dipendente",
                isEditing = false,
                onConfirm = { params -> showCreateConfirm = params; showAddForm = false },
                onCancel = { showAddForm = false },
                onChangePin = null)
        }
        // ── Modals ────────────────────────────────────────────────────────────────
        showCreateConfirm?.let { params ->
            DialogComposables.confirm(
                onDismiss = { showCreateConfirm = null },
                onConfirm = { pin -> showCreateConfirm = null; onCreate(params, pin) },
                title = "Conferma con il tuo PIN",
                message = "Per aggiungere un nuovo dipendente, conferma con il tuo PIN amministratore.")
        }
        showUpdateConfirm?.let { (id, params) ->
            DialogComposables.confirm(
                onDismiss = { showUpdateConfirm = null },
                onConfirm = { pin ->
                    showUpdateConfirm = null
                    onUpdate(id, params, pin)
                },
                title = "Conferma modifiche",
                message = "Per salvare le modifiche al dipendente, conferma con il tuo PIN amministratore.")
        }
        // The new PIN is held here until the administrator PIN is entered. onChangePin then gets
        // the employee id, the new PIN and the administrator PIN, in that order.
        pinChangeTarget?.let { emp ->
            ChangePinDialog(
                employeeName = emp.name,
                onDismiss = { pinChangeTarget = null },
                onConfirm = { newPin ->
                    showChangePinConfirm = emp.id to newPin
                    pinChangeTarget = null
                }
            )
        }
        showChangePinConfirm?.let { (empId, newPin) ->
            DialogComposables.confirm(
                onDismiss = { showChangePinConfirm = null },
                onConfirm = { adminPin ->
                    showChangePinConfirm = null
                    onChangePin(empId, newPin, adminPin)
                },
                title = "Conferma con il tuo PIN",
                message = "Per cambiare il PIN del dipendente, conferma col tuo PIN amministratore.")
        }
        // Deactivation needs a plain yes/no dialog first, and only after that the PIN dialog.
        showDeleteConfirm?.let { emp ->
            AlertDialog(
                onDismissRequest = { showDeleteConfirm = null },
                confirmButton = {
                    TextButton(onClick = {
                        showDeactivateConfirm = emp.id
                        showDeleteConfirm = null
                    }) { Text("Disattiva") }
                },
                dismissButton = {
                    TextButton(onClick = { showDeleteConfirm = null }) { Text("Annulla") }
                },
                title = { Text("Disattiva dipendente") },
                text = { Text("Vuoi disattivare ${emp.name}?") },
                containerColor = AppColors.surface
            )
        }
        showDeactivateConfirm?.let { empId ->
            DialogComposables.confirm(
                onDismiss = { showDeactivateConfirm = null },
                onConfirm = { pin ->
                    showDeactivateConfirm = null
                    onDeactivate(empId, pin)
                },
                title = "Conferma con il tuo PIN",
                message = "Per disattivare il dipendente, conferma col tuo PIN amministratore.")
        }
    }

    /** Packs [start] into the high 32 bits and [end] into the low 32 bits. */
    fun packRange(start: Int, end: Int): Long {
        // Both values are expected to be non-negative, and a negative pair is reported together
        // with both numbers.
        if (start < 0 || end < 0) {
            U0.a.a("start and end cannot be negative. [start: $start, end: $end]")
        }
        // The end value is masked to 32 bits so its sign extension cannot spill into the high
        // half. For example, start 1 and end 2 pack to 0x0000000100000002, which is 4294967298.
        return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    }

    /** Create a new [URLBuilder] parsed from the given URL. */
    fun newUrlBuilder(urlString: String): URLBuilder =
        URLBuilder().apply {
            // The string is parsed into a fresh builder, so nothing carries over from an earlier
            // URL.
            takeFrom(urlString)
        }

    /** Create a [URLBuilder] from the properties of a [Url]. */
    fun toUrlBuilder(snapshot: Url): URLBuilder =
        URLBuilder().apply {
            // The nullable protocol is copied so that a URL without a scheme still has none in the
            // builder.
            protocolOrNull = snapshot.protocolOrNull
            host = snapshot.host
            // A specifiedPort of 0 means the URL gave no port, so the protocol's default is used
            // instead, for example 443 for https.
            port = snapshot.specifiedPort.takeUnless { it == 0 } ?: snapshot.protocol.defaultPort
            encodedPath = snapshot.encodedPath
            encodedUser = snapshot.encodedUser
            encodedPassword = snapshot.encodedPassword
            encodedParameters = ParametersBuilder(6).apply {
                appendAll(G2.a.I(snapshot.encodedQuery))
            }
            encodedFragment = snapshot.encodedFragment
            trailingQuery = snapshot.trailingQuery
        }
}
