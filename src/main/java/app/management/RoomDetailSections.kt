/*
 * Hosts three editable room-detail sections behind one composable. Each public constructor fixes
 * variant through its parameter order. invoke then picks the matching content composable, builds
 * remembered handlers that launch jobs in scope against actions and currentAdmin, and casts items
 * to the element type that section expects.
 */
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
    val detailRoom: Room,
    val items: List<Any>,
    val enabled: Boolean,
    val scope: CoroutineScope,
    val actions: ScreenViewModel,
    val currentAdmin: Employee?,
) {
    /**
     * Selects the iCal sync section (variant 2). It differs from the variant-1 constructor by
     * taking an ArrayList and by placing currentAdmin before scope and actions.
     */
    constructor(
        detailRoom: Room,
        items: ArrayList<Any>,
        enabled: Boolean,
        currentAdmin: Employee?,
        scope: CoroutineScope,
        actions: ScreenViewModel,
    ) : this(2, detailRoom, items, enabled, scope, actions, currentAdmin)

    /**
     * Selects the guest surcharge section (variant 1). Here currentAdmin comes last.
     */
    constructor(
        detailRoom: Room,
        items: List<Any>,
        enabled: Boolean,
        scope: CoroutineScope,
        actions: ScreenViewModel,
        currentAdmin: Employee?,
    ) : this(1, detailRoom, items, enabled, scope, actions, currentAdmin)

    /**
     * Selects the pricings section (variant 0). It is the only constructor that takes detailRoom
     * last.
     */
    constructor(
        items: List<Any>,
        enabled: Boolean,
        scope: CoroutineScope,
        actions: ScreenViewModel,
        currentAdmin: Employee?,
        detailRoom: Room,
    ) : this(0, detailRoom, items, enabled, scope, actions, currentAdmin)

    /**
     * The item casts below are unchecked, so a list built with the wrong element type fails only
     * when the content reads an element.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        when (variant) {
            0 -> {
                // Each handler is rebuilt only when one of its keys changes. detailRoom is a key
                // only for handlers that take it.
                val onSave = remember(scope, actions, currentAdmin, detailRoom) { PricingCreateHandler(scope, actions, currentAdmin, detailRoom) }
                val onUpdate = remember(scope, actions, currentAdmin) { PricingUpdateHandler(scope, actions, currentAdmin) }
                // PinEntryHandler receives variant 1 here, while the iCal branch passes 0 to the
                // same class.
                val onDelete = remember(scope, actions, currentAdmin) { PinEntryHandler(scope, actions, currentAdmin, 1) }
                @Suppress("UNCHECKED_CAST")
                PricingsContent(items as List<RoomPricing>, enabled, onSave, onUpdate, onDelete)
            }
            1 -> {
                // PinCallbackHandler variant 1 makes GuestSurchargeContent's save callback supply
                // two Ints and a pin string.
                val onSave = remember(scope, actions, currentAdmin, detailRoom) { PinCallbackHandler(scope, actions, currentAdmin, detailRoom, 1) }
                val onRemove = remember(scope, actions, currentAdmin, detailRoom) { SurchargeRemoveCallback(scope, actions, currentAdmin, detailRoom) }
                @Suppress("UNCHECKED_CAST")
                GuestSurchargeContent(detailRoom, items as List<RoomGuestSurcharge>, enabled, onSave, onRemove)
            }
            else -> {
                // PinCallbackHandler variant 0 expects IcalSyncSection to pass url, source and
                // pin, all as Strings.
                val onSave = remember(scope, actions, currentAdmin, detailRoom) { PinCallbackHandler(scope, actions, currentAdmin, detailRoom, 0) }
                val onRemove = remember(scope, actions, currentAdmin) { PinEntryHandler(scope, actions, currentAdmin, 0) }
                @Suppress("UNCHECKED_CAST")
                IcalSyncSection(detailRoom, items as List<IcalFeed>, enabled, onSave, onRemove)
            }
        }
    }
}
