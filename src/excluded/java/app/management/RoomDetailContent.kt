/*
 * Lays out a scrollable detail view for one room as a composable body that takes the surrounding
 * padding. The view is a horizontally centered column with 16 dp gaps holding four
 * RoomDetailSection cards in a fixed order. The first card holds a form built from isOwner and the
 * editable text states. The other three wrap RoomDetailSections for seasonal prices, extra guest
 * fees and iCal calendars, sharing coroutineScope, roomViewModel, currentEmployee and detailRoom.
 * Each card's content goes through rememberComposableLambda under its own key, and a final spacer
 * reserves room at the bottom when hasBottomSpace is set.
 */
package app.management

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.model.Employee
import app.data.model.Room
import app.ui.calendar2.ScreenViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Each list field drives both its card's count and its content. The MutableState fields are handed
 * by reference to RoomDetailFormSection, so the caller keeps owning that state.
 */
class RoomDetailContent(
    val seasonalPrices: List<SeasonalPrice>,
    val extraGuestFees: List<ExtraCostEntry>,
    val icalCalendars: ArrayList<IcalCalendar>,
    val hasBottomSpace: Boolean,
    val isOwner: Boolean,
    val nameState: MutableState<String>,
    val cleaningFeeState: MutableState<String>,
    val avatarState: MutableState<String>,
    val minGuestsState: MutableState<String>,
    val maxGuestsState: MutableState<String>,
    val minNightsState: MutableState<String>,
    val priceState: MutableState<String>,
    val coroutineScope: CoroutineScope,
    val roomViewModel: ScreenViewModel,
    val currentEmployee: Employee,
    val detailRoom: Room
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(
        padding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // Unless the caller already reported it, record whether the padding changed.
        var dirty = changed
        // The bits covered by mask 6 carry the caller's report on padding. Only when they are 0 is
        // the composer asked: 4 marks the padding as changed and 2 as unchanged. For example,
        // changed = 0 with a new padding makes dirty 4.
        if ((changed and 6) == 0)
            dirty =
                dirty or (if (composer.changed(padding)) 4 else 2)
        // The first argument is false only when dirty masked with 0x13 equals 18: dirty = 18
        // (padding unchanged) gives false, and dirty = 20 (padding changed) gives true.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) traceEventStart(
                636894908,
                dirty,
                -1,
                "com.zenith.app.ui.screens.management.RoomDetailScreen.<anonymous> (RoomDetailScreen.kt:141)"
            )
            // Padding modifiers come after verticalScroll, so the outer padding, the 20 dp sides
            // and the 24 dp bottom are applied to the scrolled content rather than around the
            // viewport.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState(composer), true)
                    .padding(padding)
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 24.dp),
                composer = composer
            ) {
                // The 4 dp spacer plus one 16 dp arrangement gap places the first card 20 dp below
                // the top padding.
                Spacer(Modifier.height(4.dp), composer, 6)

                // This card always receives count = null, unlike the three list-backed cards
                // below.
                RoomDetailSection(
                    emoji="\uD83C\uDFE0",
                    title="Informazioni base",
                    count=null,
                    content = rememberComposableLambda(
                    1821775720,
                    true,
                    RoomDetailFormSection(
                        isOwner,
                        nameState,
                        cleaningFeeState,
                        avatarState,
                        minGuestsState,
                        maxGuestsState,
                        minNightsState,
                        priceState
                    ),
                    composer,
                    54
                )
                , composer = composer, changed = 3510)
                // count is null for an empty list and otherwise the size as a string; for example,
                // three seasonal prices give "3".
                RoomDetailSection(
                    emoji="\uD83C\uDFF7\uFE0F",
                    title="Prezzi stagionali",
                    count=if (seasonalPrices.isNotEmpty()) seasonalPrices.size.toString() else null,
                    content = rememberComposableLambda(
                    -2001001377,
                    true,
                    RoomDetailSections(
                    seasonalPrices,
                    isOwner,
                    coroutineScope,
                    roomViewModel,
                    currentEmployee,
                    detailRoom
                ),
                    composer,
                    54
                )
                , composer = composer, changed = 3126)
                // The arguments start with detailRoom, so Kotlin selects a different
                // RoomDetailSections constructor by argument types than for seasonal prices.
                RoomDetailSection(
                    emoji="\uD83D\uDC65",
                    title="Costo per ospiti extra",
                    count=if (extraGuestFees.isNotEmpty()) extraGuestFees.size.toString() else null,
                    content = rememberComposableLambda(
                    -734930592,
                    true,
                    RoomDetailSections(
                    detailRoom,
                    extraGuestFees,
                    isOwner,
                    coroutineScope,
                    roomViewModel,
                    currentEmployee
                ),
                    composer,
                    54
                )
                , composer = composer, changed = 3126)
                // Here currentEmployee comes before coroutineScope and roomViewModel, an argument
                // order unlike the extra guest fee section above.
                RoomDetailSection(
                    emoji="\uD83D\uDD04",
                    title="Calendari iCal",
                    count=if (icalCalendars.isNotEmpty()) icalCalendars.size.toString() else null,
                    content = rememberComposableLambda(
                    531140193,
                    true,
                    RoomDetailSections(
                    detailRoom,
                    icalCalendars,
                    isOwner,
                    currentEmployee,
                    coroutineScope,
                    roomViewModel
                ),
                    composer,
                    54
                )
                , composer = composer, changed = 3126)
                // The spacer is 80 dp high only when hasBottomSpace is true. At 0 dp it still sits
                // after one 16 dp arrangement gap, because spacedBy puts a gap between every pair
                // of children.
                Spacer(
                    Modifier.height(if (hasBottomSpace) 80.dp else 0.dp),
                    composer,
                    0
                )
            }
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }

}
