package app.ui.management

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.launch

import app.data.model.AppColors
import app.data.model.Employee
import app.data.model.WorkingDays
import app.common.monthNames

import app.dialogs.confirmButton

import app.ui.calendar2.ScreenViewModel

// Daily management screen pieces: the empty-rooms placeholder, the small feature dot,
// the rectangle conversion and the months tab.

@Composable
fun EmptyRoomsState() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val icon = "🏠"

            Text(
                text = icon,
                fontSize = 48.sp
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "Nessuna camera configurata",
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                color = AppColors.textPrimary
            )
            Text(
                text = "Aggiungi la prima camera per iniziare",
                fontSize = 13.sp,
                color = AppColors.textSecondary,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

@Composable
fun FeatureDot(
    text: String
) {
    // The circular clip gives the rectangular background its round shape.
    Box(
        modifier = Modifier
            .size(22.dp)
            .clip(CircleShape)
            .background(
                color = AppColors.primary.copy(alpha = 0.1f),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text     = text,
            fontSize = 11.sp,
        )
    }
}

// offset packs x/y and size packs width/height, each in the high and low 32 bits.
fun toIntRect(offset: Long, size: Long): IntRect =
    IntRect(
        left = (offset shr 32).toInt(),
        top = (offset and 0xFFFFFFFFL).toInt(),
        right = (size shr 32).toInt() + (offset shr 32).toInt(),
        bottom = (size and 0xFFFFFFFFL).toInt() + (offset and 0xFFFFFFFFL).toInt()
    )

@Composable
fun MonthsTab(
    workingDays: WorkingDays,
    editable: Boolean,
    employee: Employee,
    viewModel: ScreenViewModel
) {
    // Works on a copy of availableMonthsList, so toggles stay local until they are saved.
    val monthSelections =
        remember { mutableStateOf(workingDays.availableMonthsList.toMutableList()) }
    val pinVisible = remember { mutableStateOf(false) }
    val hasChanges = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // Keyed on the source list, so a new list from workingDays replaces the local selection and
    // drops any unsaved toggles.
    LaunchedEffect(workingDays.availableMonthsList) {
        monthSelections.value = workingDays.availableMonthsList.toMutableList()
        hasChanges.value = false
    }

    Text(
        "Seleziona i mesi in cui la struttura è disponibile",
        fontSize = 13.sp,
        color = AppColors.textPrimary,
        modifier = Modifier.padding(bottom = 16.dp)
    )

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Lays out the flags three per row; i * 3 + col maps a cell back to its flat index, e.g.
        // row 2, column 1 gives index 7.
        monthSelections.value.chunked(3).forEachIndexed { i, row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth(),
            ) {
                row.forEachIndexed { col, on ->
                    val idx = i * 3 + col

                    Box(
                        modifier = Modifier.weight(1f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(
                                color = if (on) AppColors.primary.copy(alpha = 0.1f) else AppColors.white,
                                shape = RectangleShape
                            )
                            .border(
                                width = 1.5.dp,
                                color = if (on) AppColors.primary else AppColors.border,
                                shape = RoundedCornerShape(12.dp)
                            )
                            .then(
                                if (editable) Modifier.clickable {
                                    // Assigns a new list rather than flipping in place, so the
                                    // state value changes and the grid recomposes.
                                    monthSelections.value =
                                        monthSelections.value.toMutableList().also { it[idx] = !it[idx] }
                                    hasChanges.value = true
                                } else Modifier
                            )
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Assumes monthNames has an entry for every index in the selection list;
                        // shows the first three letters.
                        Text(
                            text = monthNames[idx].take(3),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = if (on) AppColors.primary else AppColors.textSecondary
                        )
                    }
                }
                // Pads a short last row with empty weighted cells so every cell keeps a third of
                // the width; 12 months leave no padding.
                repeat(3 - row.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }

    // The save button is shown only after a toggle in editable mode, and hides again once a save
    // succeeds or the source list changes.
    if (editable && hasChanges.value) {
        Spacer(modifier = Modifier.height(20.dp))
        Box(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(color = AppColors.primary, shape = RectangleShape)
                .clickable {
                    // Saving goes through the PIN dialog; nothing is sent until it is confirmed.
                    pinVisible.value = true
                }
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Salva disponibilità",
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color.White
            )
        }
    }

    if (pinVisible.value) {
        confirmButton(
            title = "Conferma con il tuo PIN",
            onDismiss = { pinVisible.value = false },
            onConfirm = { _ ->
                pinVisible.value = false
                scope.launch {
                    // hasChanges is cleared only on success, so after a failed save the button
                    // stays visible for a retry.
                    viewModel.saveWDs(employee.idUser, monthSelections.value) { success: Boolean, _: String, _: Array<Any?> ->
                        if (success) {
                            hasChanges.value = false
                        }
                    }
                }
            }
        )
    }
}
