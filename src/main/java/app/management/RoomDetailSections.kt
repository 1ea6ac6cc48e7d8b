package app.management

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.data.model.Employee
import app.data.model.IcalFeed
import app.data.model.Room
import app.data.model.RoomGuestSurcharge
import app.data.model.RoomPricing
import app.handlers.SurchargeRemoveCallback
import app.ui.calendar2.ScreenViewModel
import app.ui.components.IcalSyncSection
import kotlinx.coroutines.CoroutineScope

// variant 0: pricings, 1: guests, otherwise: iCal sync
class RoomDetailSections private constructor(
    val variant: Int,
    val detailState: Room,
    val items: List<Any>,
    val enabled: Boolean,
    val scope: CoroutineScope,
    val actions: ScreenViewModel,
    val stateHolder: Employee?,
) {
    /**
     * Chosen only by its ArrayList items and the order of the later parameters; it builds the iCal
     * sync variant.
     */
    constructor(
        detailState: Room,
        items: ArrayList<Any>,
        enabled: Boolean,
        stateHolder: Employee?,
        scope: CoroutineScope,
        actions: ScreenViewModel,
    ) : this(2, detailState, items, enabled, scope, actions, stateHolder)

    /**
     * Same parameter types as the pricings constructor but a different order, so argument order
     * alone picks the guests variant.
     */
    constructor(
        detailState: Room,
        items: List<Any>,
        enabled: Boolean,
        scope: CoroutineScope,
        actions: ScreenViewModel,
        stateHolder: Employee?,
    ) : this(1, detailState, items, enabled, scope, actions, stateHolder)

    constructor(
        items: List<Any>,
        enabled: Boolean,
        scope: CoroutineScope,
        actions: ScreenViewModel,
        stateHolder: Employee?,
        detailState: Room,
    ) : this(0, detailState, items, enabled, scope, actions, stateHolder)

    @Composable
    operator fun ColumnScope.invoke() {
        // Any variant other than 0 or 1 takes the iCal branch; only variant 2 is ever built.
        when (variant) {
            0 -> {
                // Each handler is rebuilt only when one of its keys changes. detailState is a key
                // only for handlers that take it.
                val onSave = remember(scope, actions, stateHolder, detailState) { PricingCreateHandler(scope, actions, stateHolder, detailState) }
                val onUpdate = remember(scope, actions, stateHolder) { PricingUpdateHandler(scope, actions, stateHolder) }
                val onDelete = remember(scope, actions, stateHolder) { PinEntryHandler(scope, actions, stateHolder, 1) }
                @Suppress("UNCHECKED_CAST")
                PricingsContent(items as List<RoomPricing>, enabled, onSave, onUpdate, onDelete)
            }
            1 -> {
                val onSave = remember(scope, actions, stateHolder, detailState) { PinCallbackHandler(scope, actions, stateHolder, detailState, 1) }
                val onRemove = remember(scope, actions, stateHolder, detailState) { SurchargeRemoveCallback(scope, actions, stateHolder, detailState) }
                @Suppress("UNCHECKED_CAST")
                GuestSurchargeContent(detailState, items as List<RoomGuestSurcharge>, enabled, onSave, onRemove)
            }
            else -> {
                val onSave = remember(scope, actions, stateHolder, detailState) { PinCallbackHandler(scope, actions, stateHolder, detailState, 0) }
                val onRemove = remember(scope, actions, stateHolder) { PinEntryHandler(scope, actions, stateHolder, 0) }
                // The cast holds because only the ArrayList constructor produces this branch.
                @Suppress("UNCHECKED_CAST")
                IcalSyncSection(detailState, items as List<IcalFeed>, enabled, onSave, onRemove)
            }
        }
    }
}
