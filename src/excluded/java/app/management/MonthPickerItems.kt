/*
 * Renders one menu entry per element of MONTH_NAMES inside a column, as a composable body that
 * receives the column scope, the composer and a change bitmask. Each entry's click handler calls
 * onMonthSelected with the zero-based month index and then stores the same index in selectedMonth,
 * so the callback runs before the shared state changes. The year, the index and the month name go
 * to MonthItemContent, which becomes the entry's text.
 */
package app.management

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.data.model.MONTH_NAMES
import app.ui.compose.MonthItemContent
import app.ui.generated.MonthMenuItem

class MonthPickerItems(
    val year: Int,
    val onMonthSelected: (Int) -> Unit,
    val selectedMonth: MutableState<Int?>
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The first argument is false only when changed masked with 0x11 equals 16: changed = 16
        // gives false, while 0 or 17 give true. A false result from shouldExecute leads to
        // skipToGroupEnd below.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) traceEventStart(
                371208875,
                changed,
                -1,
                "com.zenith.app.ui.screens.management.MonthPicker.<anonymous>.<anonymous> (RoomDetailScreen.kt:1024)"
            )
            // i is the position in MONTH_NAMES, so the first name yields 0, not 1.
            MONTH_NAMES.forEachIndexed { i, monthName ->
                // The click handler is remembered per callback and month index.
                val invalid = composer.changed(onMonthSelected) or composer.changed(i)
                var onClick = composer.rememberedValue()
                // A new lambda is built when either input changed or nothing has been remembered
                // yet (Composer.Empty). Otherwise the stored lambda is reused, so MonthMenuItem
                // gets the same instance across recompositions.
                if (invalid || onClick === Composer.Empty) {
                    onClick = {
                        onMonthSelected(i)
                        selectedMonth.value = i
                    }
                    composer.updateRememberedValue(onClick)
                }
                MonthMenuItem(
                    text = rememberComposableLambda(
                        290339041,
                        true,
                        MonthItemContent(
                            year,
                            i,
                            monthName
                        ),
                        composer,
                        54
                    ),
                    onClick = onClick as () -> Unit,
                    modifier = null,
                    enabled = false,
                    leadingIcon = null,
                    trailingIcon = null,
                    composer = composer,
                    changed = 6
                )
            }
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
