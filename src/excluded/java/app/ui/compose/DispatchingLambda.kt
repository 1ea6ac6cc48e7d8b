/*
 * Acts as one two-argument callback whose constructor-fixed kind selects one of 27 numbered bodies
 * or a default body, each casting target, p1 and p2 to the types that body expects. The bodies
 * cover Compose content (dialog, app bar, bottom sheet, text menu labels and management-screen
 * rows and messages), a coroutine context check, HTTP header forwarding, a retry delay, delimiter
 * searches and an alignment offset. The composable bodies take a Composer and changed flags, so
 * they must run during composition, and each pairs every group or node it opens with its end or
 * skip. No state is kept in the instance besides target and kind. Branch 7 writes into its target,
 * and the composable bodies keep values in the composer's remembered slots.
 */
package app.ui.compose

import F.n0_2
import W.b2_2
import W.c2_2
import W.d2_2
import W.l2_2
import android.app.RemoteAction
import android.graphics.RectF
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.google.android.gms.internal.measurement.A2_2
import com.google.android.gms.internal.measurement.C1_2
import com.zenithapp.app.R
import app.data.model.AppColors
import management.CalendarLink
import management.GuestSurcharge
import management.Pricing
import management.Room
import management.Service
import management.StaffMember
import w.R0_2
import w.T0_2

/**
 * Two-argument callback shared by many call sites; [kind] selects which body runs against [target].
 */
class DispatchingLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The casts on target, p1 and p2 cannot be checked for generic types at runtime, so a wrong
     * kind or argument type shows up only as a ClassCastException inside the matching branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                (target as n0_2).e((p2 as j0.b_2).a)
                Unit
            }
            1 -> {
                // Counts the context elements and checks that emissions stay in the collecting job.
                val collector = target as G6.t_2
                // p1 is the running count and the returned value becomes the next count, so
                // calling this once per context element works as a fold step; for three matching
                // non-job elements starting from 0 the result is 3.
                var count = p1 as Int
                val element = p2 as M4.f_2
                val key = element.getKey()
                val collectElement = collector.r.get(key)
                // Only the element stored under the job key goes through the parent walk; every
                // other key is compared by identity against the collector's stored element.
                if (key === C6.e0_2.q) {
                    val collectJob = collectElement as C6.f0_2?
                    var emissionParentJob = element as C6.f0_2?
                    while (emissionParentJob != null) {
                        // The walk climbs from the emitting job through parent handles and stops
                        // on reaching the collecting job, on a job that is not an H6.p_2, or when
                        // no parent is left (null).
                        if (emissionParentJob === collectJob || emissionParentJob !is H6.p_2) break
                        val parentHandle = C6.n0_2.r.get(emissionParentJob) as C6.k_2?
                        emissionParentJob = parentHandle?.getParent()
                    }
                    // Throws IllegalStateException when the walk ended anywhere but the collecting
                    // job; if the emitting job is the collecting job itself, the loop breaks at
                    // once and the check passes.
                    check(emissionParentJob === collectJob) {
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    // The job element adds to the count only when the collecting context also has
                    // a job; a null job on both sides passes the check without counting.
                    if (collectJob != null) count++
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE marks a mismatch; later increments by single steps keep the
                    // count negative, so a caller comparing against a size can tell it apart from
                    // any real count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            2 -> {
                val item = target as I.b_2
                val composer = p1 as Composer
                val changed = p2 as Int
                // The same group key goes to startReplaceGroup and traceEventStart, and
                // endReplaceGroup below must run on every path so the composer's group stack stays
                // balanced.
                composer.startReplaceGroup(666084174)
                if (isTraceInProgress()) {
                    traceEventStart(666084174, changed, -1,
                        "androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:145)")
                }
                // The label is a plain field read, so the replace group only wraps the read and
                // emits no nodes.
                val label = (item as I.d_2).b
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                label
            }
            3 -> {
                val classification = target as TextClassification
                val composer = p1 as Composer
                val changed = p2 as Int
                composer.startReplaceGroup(950061013)
                if (isTraceInProgress()) {
                    traceEventStart(950061013, changed, -1,
                        "androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28.textClassificationItem.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:246)")
                }
                // A null label yields the four-character text "null", because Kotlin's toString on
                // a null receiver returns that.
                val label = (classification.label as CharSequence?).toString()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                label
            }
            4 -> {
                val action = target as RemoteAction
                val composer = p1 as Composer
                val changed = p2 as Int
                composer.startReplaceGroup(-1376593684)
                if (isTraceInProgress()) {
                    traceEventStart(-1376593684, changed, -1,
                        "androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28.textClassificationItem.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:254)")
                }
                // Same pattern as kind 3 with its own group key; the action's title is converted
                // to String before being returned.
                val title = action.title.toString()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                title
            }
            5 -> {
                val mode = target as B0.C_2
                // Both platform rectangles are converted through k0.y_2.E first; rectA always
                // comes from p1 and rectB from p2, so swapping the arguments changes which object
                // each call runs on.
                val rectA = k0.y_2.E(p1 as RectF)
                val rectB = k0.y_2.E(p2 as RectF)
                // mode.q equal to 2 calls g on rectA with rectB; any other value calls a on rectB
                // with the result of rectA.b().
                when (mode.q) {
                    2 -> rectA.g(rectB)
                    else -> rectB.a(rectA.b())
                }
            }
            6 -> {
                val observers = target as P6.s_2
                val value = p2 as Boolean
                // Each observer in the target's set receives the same key p1 and a flag built from
                // its own map.
                for (observer in observers.b as Set<N6.L_2>) {
                    // A missing or null entry compares unequal to true, so it counts as not in the
                    // set.
                    val isInSet = observer.a.a_2.get(p1) == true
                    // The flag is true when the new value differs from the stored one: value true
                    // with no entry gives true, value true with a true entry gives false.
                    observer.a.b(p1, value != isInSet)
                }
                Unit
            }
            7 -> {
                val lastOffset = target as kotlin.jvm.internal.H_2
                (p1 as x0.u_2).a()
                // a() runs on p1 before p2's a field is stored, so the target's q always holds the
                // value from the latest call.
                lastOffset.q = (p2 as j0.b_2).a
                Unit
            }
            8 -> {
                val dialog = target as C1.A_2
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits of changed equal 2, the caller reports unchanged
                // parameters and shouldExecute may return false, sending the body to
                // skipToGroupEnd; bit 0 is passed so the composer can still force execution.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1163527043, changed, -1,
                            "androidx.compose.material3.DefaultBasicAlertDialogOverride.BasicAlertDialog.<anonymous> (AlertDialog.kt:166)")
                    }
                    // The pane description is read from the m3c_dialog string resource through the
                    // composer so it can follow the current configuration.
                    val paneDescription = X.k_2.h(composer, R.string.m3c_dialog)
                    val sizedModifier = z.t0_2.l(dialog.s as d0.r_2, W.j_2.a, 0.0f, W.j_2.b, 10)
                    val descriptionChanged = composer.changed(paneDescription)
                    var semanticsBlock = composer.rememberedValue()
                    // The semantics block is rebuilt only on first composition (Composer.Empty) or
                    // when the description text changed, so recompositions with the same text
                    // reuse one remembered lambda.
                    if (descriptionChanged || semanticsBlock === Composer.Empty) {
                        semanticsBlock = W.u_2(paneDescription, 1)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val modifier = sizedModifier.c(L0.o_2.a(d0.o_2.a, false, semanticsBlock as Function1<Any?, Unit>))
                    val measurePolicy = z.n_2.d(d0.c_2.q, true)
                    // The composite key hash and local map are captured before the node is started
                    // so they describe this call site's position.
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = d0.a.c(composer, modifier)
                    val nodeFactory = D0.g.b
                    // A missing applier is reported through invalidApplier before any node is
                    // started.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // A new node is created through the factory only while inserting; on
                    // recomposition useNode reuses the existing node in the slot table.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    Updater.set_impl_2(nodeComposer, measurePolicy, D0.g.f)
                    Updater.set_impl_2(nodeComposer, localMap, D0.g.e_2)
                    val setKeyHash = D0.g.g
                    // The key hash is written when inserting or when the remembered value differs,
                    // so an unchanged hash costs no update on recomposition.
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                        Q1.a.r(keyHash, nodeComposer, keyHash, setKeyHash)
                    }
                    Updater.set_impl_2(nodeComposer, materializedModifier, D0.g.d)
                    // The dialog's u content is run through Q1.a.v with this composer, and
                    // traceEventEnd is called only when that call returns true.
                    if (Q1.a.v(dialog.u as Function2<Any?, Any?, Any?>, composer, 0)) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping jumps over the whole group, so none of the remembered values or
                    // nodes above are touched on that path.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val topAppBar = target as d2_2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1658896622, changed, -1,
                            "androidx.compose.material3.DefaultSingleRowTopAppBarOverride.SingleRowTopAppBar.<anonymous> (AppBar.kt:2745)")
                    }
                    val arrangement = z.h_2.b
                    val centerVertically = d0.c_2.A
                    val title = topAppBar.f
                    // The row measure policy is built from the arrangement and vertical centering
                    // with fixed changed flags 54, and the node steps follow the same order as
                    // kind 8.
                    val rowMeasurePolicy = z.o0_2.a(arrangement, centerVertically, composer, 54)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = d0.a.c(composer, d0.o_2.a)
                    val nodeFactory = D0.g.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    Updater.set_impl_2(nodeComposer, rowMeasurePolicy, D0.g.f)
                    Updater.set_impl_2(nodeComposer, localMap, D0.g.e_2)
                    val setKeyHash = D0.g.g
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                        Q1.a.r(keyHash, nodeComposer, keyHash, setKeyHash)
                    }
                    Updater.set_impl_2(nodeComposer, materializedModifier, D0.g.d)
                    // The title content is invoked inside the row node with z.r0_2.a as its
                    // receiver and changed flags 6, so whatever it emits becomes children of that
                    // node.
                    title.invoke(z.r0_2.a, composer, 6)
                    // endNode closes the node opened by startReusableNode and must come before
                    // traceEventEnd so groups and nodes nest correctly.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                // Builds the sheet anchors and picks the target value that still has an anchor.
                val sheetState = target as b2_2
                val sheetSize = p1 as a1.l_2
                // fullHeight is taken from p2 through a1.a.g; sheetSize.a is masked to its low 32
                // bits to read the sheet height.
                val fullHeight = a1.a.g((p2 as a1.a).a_2).toFloat()
                val map = mutableMapOf<c2_2, Float>(c2_2.Hidden to fullHeight)
                // The half-height anchor exists only when the sheet is taller than half the space
                // and sheetState.a_2 is false; with fullHeight 1000 and height 800 this gives
                // Hidden 1000, PartiallyExpanded 500, Expanded 200.
                if ((sheetSize.a and 0xffffffffL).toInt() > fullHeight / 2 && !sheetState.a_2) {
                    map[c2_2.PartiallyExpanded] = fullHeight / 2.0f
                }
                val height = (0xffffffffL and sheetSize.a).toInt()
                // A zero height adds no Expanded anchor, so only Hidden remains; a sheet taller
                // than the space is clamped, such as 1200 in 1000 giving Expanded 0.
                if (height != 0) map[c2_2.Expanded] = maxOf(0f, fullHeight - height)
                val anchors = X.Y_2(map)
                // The current value is kept when its anchor exists; otherwise Expanded falls back
                // to Hidden, and PartiallyExpanded tries Expanded and then Hidden, so the result
                // always names an anchor present in the map.
                val targetValue = when (sheetState.d.h.getValue() as c2_2) {
                    c2_2.Hidden -> c2_2.Hidden
                    c2_2.Expanded -> if (map.containsKey(c2_2.Expanded)) c2_2.Expanded else c2_2.Hidden
                    c2_2.PartiallyExpanded -> when {
                        map.containsKey(c2_2.PartiallyExpanded) -> c2_2.PartiallyExpanded
                        map.containsKey(c2_2.Expanded) -> c2_2.Expanded
                        else -> c2_2.Hidden
                    }
                }
                // Returns the anchors and the chosen target together so the caller can apply both
                // at once.
                Pair(anchors, targetValue)
            }
            11 -> {
                val content = target as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1051373467, changed, -1,
                            "androidx.compose.material3.ModalBottomSheetDialog.<anonymous>.<anonymous>.<anonymous> (ModalBottomSheet.android.kt:392)")
                    }
                    var semanticsBlock = composer.rememberedValue()
                    // Unlike kind 8, the semantics block has no key and is built only once per
                    // slot, on first composition.
                    if (semanticsBlock === Composer.Empty) {
                        semanticsBlock = O0.B_2(21)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val modifier = L0.o_2.a(d0.o_2.a, false, semanticsBlock as Function1<Any?, Unit>)
                    val measurePolicy = z.n_2.d(d0.c_2.q, false)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = d0.a.c(composer, modifier)
                    val nodeFactory = D0.g.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    Updater.set_impl_2(nodeComposer, measurePolicy, D0.g.f)
                    Updater.set_impl_2(nodeComposer, localMap, D0.g.e_2)
                    val setKeyHash = D0.g.g
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != keyHash) {
                        Q1.a.r(keyHash, nodeComposer, keyHash, setKeyHash)
                    }
                    Updater.set_impl_2(nodeComposer, materializedModifier, D0.g.d)
                    // The content is read from the State during composition, so a change to that
                    // State recomposes this body; traceEventEnd depends on Q1.a.v returning true,
                    // as in kind 8.
                    if (Q1.a.v(content.value as Function2<Any?, Any?, Any?>, composer, 0)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Delegates entirely to SnapshotStateObserver.b with the changed set from p1 and the
            // snapshot from p2, returning its result.
            12 -> SnapshotStateObserver.b(target as SnapshotStateObserver, p1 as Set<Any>, p2 as Snapshot)
            13 -> {
                val block = target as d4.j_2
                val key = p1 as String
                val values = p2 as List<String>
                // The exact, case-sensitive names Content-Length and Content-Type are dropped and
                // never reach the block.
                if (!("Content-Length".equals(key) || "Content-Type".equals(key))) {
                    // Names listed in c4.k_2.a pass each value as a separate call, so two values
                    // give two invocations.
                    if (c4.k_2.a.contains(key)) {
                        for (value in values) {
                            block.invoke(key, value)
                        }
                    } else {
                        // All other names get a single call with the values joined: Cookie values
                        // x=1 and y=2 become "x=1; y=2", while values a and b under any other name
                        // become "a,b".
                        val separator = if ("Cookie".equals(key)) "; " else ","
                        block.invoke(key, values.joinToString(separator))
                    }
                }
                Unit
            }
            14 -> {
                val delay = target as W.J_2
                val retryData = p1 as f4.Z
                val retryCount = p2 as Int
                // The value stored under Retry-After is read as whole seconds and multiplied by
                // 1000; a null at any step or a non-numeric value yields null.
                val retryAfterMs = retryData.a?.a()?.get("Retry-After")?.toLongOrNull()?.let { it * 1000 }
                // The larger of the computed delay and the header wins: a computed 2000 with
                // Retry-After 5 gives 5000, and with no usable header the computed delay is
                // returned unchanged.
                maxOf((delay.invoke(retryData, retryCount) as Number).toLong(), retryAfterMs ?: 0L)
            }
            15 -> {
                (target as o4.D_2).i.I(p1 as String, p2 as List<String>)
                Unit
            }
            16 -> {
                val service = target as Service?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2112611999, changed, -1,
                            "com.zenith.app.ui.screens.management.ServicesTab.<anonymous>.<anonymous> (ManagementScreen.kt:338)")
                    }
                    // A null service shows an em dash in place of the name.
                    val name = service?.name ?: "—"
                    // Italian confirmation text stating that the service will no longer be
                    // bookable while past appointments that include it stay viewable, passed to
                    // l2_2.b with the secondary text color.
                    l2_2.b(
                        "Il servizio \"$name\" non sarà più prenotabile. Gli appuntamenti passati che lo includono restano consultabili.",
                        null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0,
                        262138
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val room = target as Room
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-160900309, changed, -1,
                            "com.zenith.app.ui.screens.management.RoomDetailScreen.<anonymous>.<anonymous> (RoomDetailScreen.kt:89)")
                    }
                    val centerVertically = d0.c_2.A
                    val rowMeasurePolicy = z.o0_2.a(z.h_2.h(10), centerVertically, composer, 54)
                    // Each node gets its own key hash, taken from getCurrentCompositeKeyHashCode
                    // and reduced with hashCode, because the row and the column sit at different
                    // positions.
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val emptyModifier = d0.o_2.a
                    val rowModifier = d0.a.c(composer, emptyModifier)
                    val nodeFactory = D0.g.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater.constructor_impl(composer)
                    val setMeasurePolicy = D0.g.f
                    Updater.set_impl_2(rowComposer, rowMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = D0.g.e_2
                    Updater.set_impl_2(rowComposer, rowLocalMap, setLocalMap)
                    val setKeyHash = D0.g.g
                    // Unlike the earlier branches, the key hash goes through init_impl_2 and then
                    // reconcile_impl instead of comparing the remembered value.
                    Updater.init_impl_2(rowComposer, rowKeyHash, setKeyHash)
                    val reconcile = D0.g.h
                    Updater.reconcile_impl(rowComposer, reconcile)
                    val setModifier = D0.g.d
                    Updater.set_impl_2(rowComposer, rowModifier, setModifier)
                    // The room icon is passed to l2_2.b with C1_2.L(22), making it the first child
                    // of the row.
                    l2_2.b(room.icon, null, 0L, C1_2.L(22), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576,
                        0, 262126)
                    // The column node is started inside the still-open row, so it becomes the
                    // row's second child after the icon.
                    val columnMeasurePolicy = z.r_2.a(z.h_2.c, d0.c_2.C, composer, 0)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = d0.a.c(composer, emptyModifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The column's measure policy and local map, with their setters, go through
                    // A2_2.d, and p.j_2.s then receives the key hash, its setter and the reconcile
                    // step.
                    val columnComposer = A2_2.d(composer, columnMeasurePolicy, setMeasurePolicy, columnLocalMap, setLocalMap)
                    p.j_2.s(columnKeyHash, columnComposer, setKeyHash, columnComposer, reconcile)
                    Updater.set_impl_2(columnComposer, columnModifier, setModifier)
                    val name = room.name
                    val nameSize = C1_2.L(16)
                    val nameWeight = S0.k_2.v
                    val colors = AppColors
                    l2_2.b(name, null, colors.textPrimary, nameSize, nameWeight, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 1597824, 0, 262058)
                    val subtitleSize = C1_2.L(11)
                    // The fixed Italian subtitle reads "Room settings", shown smaller in the
                    // secondary color under the room name.
                    l2_2.b("Impostazioni camera", null, colors.textSecondary, subtitleSize, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 24966, 0, 262122)
                    // The first endNode closes the column and the second closes the row; reversing
                    // or dropping one would leave the node stack unbalanced.
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val surcharge = target as GuestSurcharge?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1512149345, changed, -1,
                            "com.zenith.app.ui.screens.management.GuestSurchargeContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RoomDetailScreen.kt:591)")
                    }
                    val icon = e5.F_2.E()
                    val colors = AppColors
                    // The icon uses the accent color when a surcharge exists and the secondary
                    // text color when target is null.
                    val tint = if (surcharge != null) colors.accent else colors.textSecondary
                    W.r0_2.b(icon, null, z.t0_2.i(d0.o_2.a, 17), tint, composer, 432, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val pricing = target as Pricing
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1407442742, changed, -1,
                            "com.zenith.app.ui.screens.management.PricingsContent.<anonymous>.<anonymous> (RoomDetailScreen.kt:757)")
                    }
                    // Italian notice that the quoted pricing will be removed, using the pricing's
                    // name as is.
                    l2_2.b("\"${pricing.name}\" verrà rimossa.", null, AppColors.textSecondary, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 384, 0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val calendar = target as CalendarLink
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1970255319, changed, -1,
                            "com.zenith.app.ui.screens.management.components.IcalSyncSection.<anonymous>.<anonymous> (ICalSyncSection.kt:170)")
                    }
                    // Italian notice that the named calendar will be unlinked and its imported
                    // bookings removed.
                    l2_2.b("Il calendario ${calendar.name} verrà scollegato. Le prenotazioni importate verranno rimosse.",
                        null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0,
                        262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val member = target as StaffMember
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-593053542, changed, -1,
                            "com.zenith.app.ui.screens.management.components.StaffTab.<anonymous>.<anonymous> (StaffTab.kt:119)")
                    }
                    // Italian notice that the member will lose access and no longer appear in
                    // bookings while past appointments stay viewable.
                    l2_2.b(
                        "${member.name} non potrà più accedere e non comparirà nelle prenotazioni. Gli appuntamenti passati restano consultabili.",
                        null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0,
                        262138
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                (target as L5.c_2).I(p1 as String, p2 as List<String>)
                Unit
            }
            23 -> {
                val delimiters = target as CharArray
                val text = p1 as CharSequence
                val startIndex = p2 as Int
                // Searches case-sensitively from startIndex for any single character in the array;
                // a hit always has length 1, and no hit returns null.
                val index = text.indexOfAny(delimiters, startIndex, false)
                if (index < 0) null else Pair(index, 1)
            }
            24 -> {
                // Finds the first delimiter at or after the start index; yields its index and length.
                val delimiters = target as List<String>
                val text = p1 as CharSequence
                var startIndex = p2 as Int
                // With exactly one delimiter a plain indexOf is used; with an empty list the
                // scanning path runs and finds nothing.
                val found: Pair<Int, String>? = if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = text.indexOf(delimiter, startIndex)
                    if (index >= 0) Pair(index, delimiter) else null
                } else {
                    if (startIndex < 0) startIndex = 0
                    // The range ends at text.length inclusive, so an empty delimiter matches at
                    // startIndex with length 0; a startIndex past the end gives an empty range and
                    // a null result.
                    val indices = startIndex..text.length
                    val step = indices.step
                    val last = indices.last
                    var match: Pair<Int, String>? = null
                    if (text is String) {
                        if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                // At each position the first delimiter in list order that matches
                                // wins, so with delimiters "a" and "ab" at the start of "abc" the
                                // result is index 0, length 1.
                                val delimiter = delimiters.firstOrNull {
                                    it.regionMatches(0, text, startIndex, it.length, false)
                                }
                                if (delimiter != null) {
                                    match = Pair(startIndex, delimiter)
                                    break
                                }
                                // Scanning stops after checking the last position, leaving match
                                // null when nothing matched.
                                if (startIndex == last) break
                                startIndex += step
                            }
                        }
                    } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                        while (true) {
                            val delimiter = delimiters.firstOrNull {
                                it.regionMatches(0, text, startIndex, it.length, false)
                            }
                            if (delimiter != null) {
                                match = Pair(startIndex, delimiter)
                                break
                            }
                            if (startIndex == last) break
                            startIndex += step
                        }
                    }
                    match
                }
                // Only the delimiter's length is returned, not the delimiter itself, so the caller
                // gets the index and the number of characters to skip.
                found?.let { Pair(it.first, it.second.length) }
            }
            25 -> {
                val node = target as T0_2
                val velocityX = p1 as Float
                val velocityY = p2 as Float
                // Passes node.x0() and a new R0_2 built from the node and both velocities to
                // C6.B_2.y, with null and 3 as the remaining arguments.
                C6.B_2.y(node.x0(), null, R0_2(node, velocityX, velocityY, null), 3)
                // The result is true whatever that call does.
                true
            }
            26 -> {
                val content = target as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1192950673, changed, -1,
                            "androidx.compose.foundation.layout.FlowRow.<anonymous>.<anonymous> (FlowLayout.kt:113)")
                    }
                    // The content is invoked with z.M_2.a as its receiver and changed flags 6,
                    // inside the same execute-or-skip guard as the other composable bodies.
                    content.invoke(z.M_2.a, composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val alignment = target as d0.i
                val availableSize = p1 as a1.l_2
                // alignment.a gets 0 and the available height from the low 32 bits of the size,
                // and its result is masked back to 32 bits.
                val offsetY = alignment.a(0, (availableSize.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL
                // x is fixed at 0 in the high 32 bits and y sits in the low 32, so an alignment
                // result of 50 packs to the value 50.
                a1.j_2((0L shl 32) or offsetY)
            }
        }
}
