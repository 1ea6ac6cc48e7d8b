/*
 * Implements several composable bodies and one scroll callback as a single Function2 class. The
 * kind value, fixed at construction, picks which body invoke runs and how the three captured
 * values are cast. Kinds 0, 1, 2, 3, 4 and 6 treat the two arguments as a Composer and a
 * changed-bit mask. Each of those either skips to the end of its group or emits its UI, with trace
 * events around it when tracing is on. Kinds 0, 3, 4 and 6 keep a callback object in the
 * composer's remembered slot and rebuild it only when the inputs they watch change. Every other
 * kind runs a scroll-delta step on a float.
 */
package app.ui.lambda

import actions.ClickHandler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import foundation.Arrangements
import foundation.BoxLayouts
import foundation.ColumnLayouts
import foundation.ColumnScopeHolder
import foundation.SizeMode
import foundation.SizeModifiers
import kotlin.jvm.internal.Ref
import labels.StateLabel
import layout.PositionModifiers
import loading.LoadingScreen
import main.MainDependencies
import material.Buttons
import material.MenuTokens
import app.data.model.Employee
import node.NodeOps
import node.UiNode
import outline.ComposeOutlines
import pin.PinAction
import screens.MainScreen
import scroll.ScrollModifiers
import scroll.ScrollPosition
import scrolling.ScrollLogic
import scrolling.ScrollSession
import app.ui.components.DialogComposables
import app.session.BookingViewModel
import app.session.ContentState
import app.management.ManagementComposables2
import ui.Alignments
import ui.Materializer
import ui.UiModifier

// Function2 bodies selected by [kind]; the captured values are held in first, second and third.
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores onAction as first, state as second and key as third, matching how kind 4
     * reads them.
     */
    constructor(
        onAction: (Any?) -> Any?,
        key: String,
        state: MutableState<Any?>
    ) : this(onAction, state, key, 4)

    /**
     * Each branch casts first, second, third, p1 and p2 to the types its kind expects, and a
     * mismatch throws ClassCastException. The constructor's argument order must therefore match
     * the branch that will read the values.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val modifier = first as UiModifier
                val state = second as MutableState<Any?>
                val content = third as (Any?, Any?) -> Any?
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits of changed equal 2, no input is reported as changed and
                // the composer may skip. The else branch then jumps to the end of the group and
                // keeps the output of the last composition. The same check opens kinds 1, 2, 3, 4
                // and 6.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -291176396, changed, -1,
                            "androidx.compose.foundation.text.contextmenu.internal.ProvidePlatformTextContextMenuToolbar.<anonymous> (AndroidTextContextMenuToolbarProvider.android.kt:97)"
                        )
                    }
                    // The StateSetter is created only while the slot still holds Composer.Empty,
                    // which is the first composition, and is reused after that. It writes each
                    // layout coordinates value it receives into state.
                    var setter = composer.rememberedValue()
                    if (setter === Composer.Empty) {
                        setter = StateSetter(0, state)
                        composer.updateRememberedValue(setter)
                    }
                    // Attaches the setter as the positioning callback on the given modifier, so
                    // state is updated with this box's coordinates.
                    val positioned = PositionModifiers.onPositioned(modifier, setter as (Any?) -> Any?)
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, true)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Materializer.materialize(composer, positioned)
                    val factory = NodeOps.factory
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // A node is created only while the composer is inserting new content. On
                    // recomposition the existing node at this position is reused, and only the
                    // Updater writes below change it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each set hands its value to the matching NodeOps setter for the measure
                    // policy, the locals, the key hash and the modifier, in that order. Content is
                    // emitted as children afterwards.
                    val updater = Updater<UiNode>(composer)
                    updater.set(measurePolicy, NodeOps.setMeasurePolicy)
                    updater.set(localMap, NodeOps.setLocalMap)
                    // set also writes the key hash when a reused node comes back with another one.
                    updater.set(keyHash, NodeOps.setKeyHash)
                    updater.reconcile(NodeOps.onReconcile)
                    updater.set(materialized, NodeOps.setModifier)
                    // Here the trace end depends on the boolean that emitChildren returns, not on
                    // isTraceInProgress as in the other kinds.
                    if (ComposeOutlines.emitChildren(content, composer, 0)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val modifier = first as UiModifier
                val scrollPosition = second as ScrollPosition
                val content = third as (Any?, Any?, Any?) -> Any?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1463404422, changed, -1,
                            "androidx.compose.material3.DropdownMenuContent.<anonymous> (Menu.kt:406)"
                        )
                    }
                    // The chain is built in this order: vertical padding of
                    // MenuTokens.verticalPadding, then minimum intrinsic width, then vertical
                    // scroll tied to scrollPosition.
                    val padded = SizeModifiers.padding(modifier, 0.0f, MenuTokens.verticalPadding, 1)
                    val minSize = SizeMode.Min
                    val scrolled = ScrollModifiers.verticalScroll(
                        SizeModifiers.minIntrinsicWidth(padded),
                        scrollPosition,
                        true
                    )
                    val measurePolicy = ColumnLayouts.measurePolicy(
                        Arrangements.columnArrangement,
                        Alignments.columnAlignment,
                        composer,
                        0
                    )
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Materializer.materialize(composer, scrolled)
                    val factory = NodeOps.factory
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<UiNode>(composer)
                    updater.set(measurePolicy, NodeOps.setMeasurePolicy)
                    updater.set(localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only for a newly inserted node, or when the
                    // remembered slot value differs from the current compound key hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    updater.set(materialized, NodeOps.setModifier)
                    // Children run with the shared column scope as their receiver. endNode then
                    // closes the node that startReusableNode opened.
                    content(ColumnScopeHolder.instance, composer, 6)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val state = first as State<Any?>
                val viewModel = second as BookingViewModel
                val dependencies = third as MainDependencies
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(94833331, changed, -1, "com.zenith.app.ui.MainApp.<anonymous> (App.kt:54)")
                    }
                    // A null content state emits an empty group. The two non-null branches sit in
                    // groups with distinct keys, so switching between the loading screen and the
                    // main screen replaces the group instead of reusing it.
                    val content = state.value as ContentState?
                    if (content == null) {
                        composer.startReplaceGroup(-908662324)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-908662323)
                        // While isAuthLoading is true, only the loading screen is shown. Otherwise
                        // MainScreen receives the content, the view model and the dependencies.
                        if (content.isAuthLoading) {
                            composer.startReplaceGroup(-294897746)
                            LoadingScreen.show(composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-294838598)
                            MainScreen.show(content, viewModel, dependencies, composer, 0)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val onConfirm = first as (Any?) -> Any?
                val pinState = second as MutableState<Any?>
                val dialogState = third as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -734338054, changed, -1,
                            "com.zenith.app.ui.components.ZenithPinDialog.<anonymous> (ZenithPinDialog.kt:119)"
                        )
                    }
                    // pinState must hold a String, or the cast throws. Four or more characters
                    // give true: "123" gives false, while "1234" or a longer pin gives true. The
                    // result is passed to the text button.
                    val isReady = (pinState.value as String).length >= 4
                    // The PinAction is rebuilt only when onConfirm has changed or nothing is
                    // stored yet; a change to pinState or dialogState alone does not rebuild it.
                    val callbackChanged = composer.changed(onConfirm)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === Composer.Empty) {
                        onClick = PinAction(onConfirm, pinState, dialogState, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // The button label comes from a remembered composable lambda built over
                    // pinState.
                    Buttons.textButton(
                        onClick as () -> Any?,
                        null,
                        isReady,
                        null,
                        null,
                        null,
                        rememberComposableLambda(-753704265, true, StateLabel(pinState, 9), composer, 54),
                        composer,
                        805306368,
                        506
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                // Values are read in the order set by the secondary constructor: onAction from
                // first, state from second and key from third.
                val onAction = first as (Any?) -> Any?
                val key = third as String
                val state = second as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            589673370, changed, -1,
                            "com.zenith.app.ui.screens.management.ServicesTab.<anonymous>.<anonymous> (ManagementScreen.kt:345)"
                        )
                    }
                    // The ClickHandler is rebuilt when onAction or key has changed, or on the
                    // first composition; state is not part of this check.
                    val inputsChanged = composer.changed(onAction) or composer.changed(key)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === Composer.Empty) {
                        onClick = ClickHandler(onAction, key, state, 11)
                        composer.updateRememberedValue(onClick)
                    }
                    // Where kind 3 passes isReady, this call passes a constant false. The label is
                    // the fixed DialogComposables.buttonContent.
                    Buttons.textButton(
                        onClick as () -> Any?,
                        null,
                        false,
                        null,
                        null,
                        null,
                        DialogComposables.buttonContent,
                        composer,
                        805306368,
                        510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val employee = first as Employee
                val state = second as MutableState<Any?>
                val otherState = third as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1080556395, changed, -1,
                            "com.zenith.app.ui.screens.management.components.StaffTab.<anonymous>.<anonymous> (StaffTab.kt:125)"
                        )
                    }
                    // Only a change of employee rebuilds the handler. The two states it also
                    // captures are passed to it without being checked.
                    val employeeChanged = composer.changed(employee)
                    var onClick = composer.rememberedValue()
                    if (employeeChanged || onClick === Composer.Empty) {
                        onClick = ClickHandler(employee, state, otherState, 14)
                        composer.updateRememberedValue(onClick)
                    }
                    Buttons.textButton(
                        onClick as () -> Any?,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ManagementComposables2.buttonContent,
                        composer,
                        805306368,
                        510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // This branch runs for every kind without a branch above, 5 included. Here p1 is a
                // Float position and p2 is ignored.
                val previous = first as Ref.FloatRef
                val logic = second as ScrollLogic
                val session = third as ScrollSession
                val value = p1 as Float
                // scroll by the change since the last value, then add what was consumed
                val delta = logic.toOffset(logic.reverseIfNeeded(value - previous.element))
                val sessionLogic = session.logic
                val consumed = logic.reverseIfNeeded(
                    logic.toFloat(sessionLogic.scrollBy(sessionLogic.scope, delta, 1))
                )
                // previous grows only by the amount actually consumed, so any leftover is asked
                // for again on the next call. Without reversal: with previous 10 and value 25 the
                // delta is 15. If 12 is consumed, previous becomes 22, and a repeat call with 25
                // asks for 3.
                previous.element += consumed
            }
        }

        // Every branch yields Unit, including the skipped ones.
        return Unit
    }
}
