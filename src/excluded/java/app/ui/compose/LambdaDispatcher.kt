/*
 * Runs one of thirty bodies in a single `invoke`, chosen by the `lambdaIndex` fixed at
 * construction, so one class can serve as many different three-argument callbacks. Most branches
 * are composable bodies: they take a `Composer` in `p2` and change flags in `p3`, ignore `p1`,
 * wrap their work in optional trace events, and return `UnitValue.instance`. The other branches do
 * different work. Branch 0 builds a cursor-handle draw modifier. Branches 15 and 16 are padding
 * measure blocks. Branch 17 forwards slot-table arguments. Branches 18 and 19 are retry
 * predicates, and branch 20 emits an offline banner whose vector icon is built once and cached in
 * `WifiOffIcon.cached`. The file-level suppression lets the code refer to Compose runtime
 * declarations that are normally not visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.Updater
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import base.UnitValue
import com.google.android.gms.internal.measurement.A2_2
import com.google.android.gms.internal.measurement.C1_2
import common.EmptyMapHolder
import common.WifiOffIcon
import draw.DrawModifiers
import errors.CauseUnwrapper
import functions.TriFunction
import functions.UnaryFunction
import graphics.ColorPalette
import graphics.Graphics
import graphics.SolidFill
import layouts.Arrangements
import layouts.BoxLayouts
import layouts.LayoutBasics
import layouts.RowLayouts
import layouts.SizeModifiers
import app.ui.generated.AppText
import material.IconViews
import measure.MeasurableChild
import measure.MeasuringScope
import network.ConnectTimeoutError
import node.NodeOps
import node.UiNode
import outlined.NodeUpdates
import padding.PaddingPlacement
import padding.PaddingSizes
import paths.PathCommands
import plugins.RequestTimeoutError
import plugins.TimeoutSupport
import response.HttpResponseView
import selection.SelectionColorLocals
import selection.SelectionColors
import surface.BackgroundModifiers
import text.FontWeights
import app.data.model.AppColors
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier
import unit.ConstraintsOps
import unit.PackedConstraints
import vector.VectorBuilder
import vector.VectorDefaults
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

// Runs one of several stateless three-argument lambda bodies, selected by lambdaIndex.
class LambdaDispatcher(val lambdaIndex: Int) : TriFunction<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts `p1`, `p2` and `p3` to the types it expects, so an argument of the wrong
     * type, or a null where a non-null type is cast, throws instead of returning. Any
     * `lambdaIndex` outside 0..28, including a negative one, falls into the `else` branch, not an
     * error.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (lambdaIndex) {
            0 -> {
                val callerModifier = p1 as UiModifier
                val handleComposer = p2 as Composer
                val handleChanged = p3 as Int
                // The replace group opened here must be closed by the `endReplaceGroup` below on
                // every path. That keeps the composer's group nesting balanced for the caller's
                // own groups.
                handleComposer.startReplaceGroup(-2126899193)
                if (isTraceInProgress()) {
                    traceEventStart(-2126899193, handleChanged, -1,
                        "androidx.compose.foundation.text.drawCursorHandle.<anonymous> (AndroidCursorHandle.android.kt:87)")
                }
                // The handle color is read from the current selection colors, so the handle
                // follows whatever colors an enclosing provider supplies for this position in the
                // tree.
                val handleColor = (handleComposer.consume(SelectionColorLocals.localColors) as SelectionColors).handleColor
                val colorChanged = handleComposer.changed(handleColor)
                // The remembered draw lambda lives in this group's slot. On first composition it
                // is `Composer.Empty`, so the check below always creates it once.
                var drawHandle = handleComposer.rememberedValue()
                // The lambda is rebuilt only when the color differs from the previous composition
                // or nothing was stored yet. Otherwise the same `ColorLambdas` instance is reused,
                // so the draw modifier sees an equal lambda across recompositions.
                if (colorChanged || drawHandle === Composer.Empty) {
                    drawHandle = ColorLambdas(handleColor, 0)
                    handleComposer.updateRememberedValue(drawHandle)
                }
                // The draw modifier is appended after the caller's modifier, so it applies after
                // everything the caller already chained. The returned modifier is the branch's
                // result.
                val handleModifier = callerModifier.then(DrawModifiers.drawWith(EmptyModifier.instance, drawHandle as UnaryFunction<Any?, Any?>))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // This closes the group opened at the start of the branch. It comes after the
                // trace end, so the trace section sits inside the group.
                handleComposer.endReplaceGroup()
                return handleModifier
            }
            // Branches 1 through 14 share one shape: they decide whether to run, and if so they
            // only emit a trace start and end, with no UI of their own. They differ only in trace
            // key and label.
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The first argument is false only when bit 4 of `changed` is set and bit 0 is
                // clear. For example, `changed` = 16 gives 16 and 0x11 = 16, so false, while 17
                // gives 17, so true. Bit 0 is also passed on separately as the second argument.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1113419554, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$1113419554.<anonymous> (AppBar.kt:780)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the composer declines to execute, the body's group contents are skipped
                    // as they stand and the previous output is kept.
                    composer.skipToGroupEnd()
                }
                // Every composable branch returns the same unit value whether it executed or
                // skipped, so callers cannot tell the two cases apart from the result.
                return UnitValue.instance
            }
            // Same no-op body as branch 1, with its own trace key and label.
            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(917296843, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$917296843.<anonymous> (AppBar.kt:166)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            // Same no-op body as branch 1, with its own trace key and label.
            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1702484764, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$1702484764.<anonymous> (AppBar.kt:871)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            // Same no-op body as branch 1, with its own trace key and label.
            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1921811868, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$1921811868.<anonymous> (AppBar.kt:936)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1846660506, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1846660506.<anonymous> (AppBar.kt:1030)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            // Same no-op body as branch 1, with its own trace key and label.
            6 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-470693625, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-470693625.<anonymous> (AppBar.kt:1142)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            7 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1270442071, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1270442071.<anonymous> (AppBar.kt:227)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            8 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1342205566, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1342205566.<anonymous> (AppBar.kt:287)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            // Same no-op body as branch 1, with its own trace key and label.
            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2136598717, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$2136598717.<anonymous> (AppBar.kt:477)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            10 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-541682128, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-541682128.<anonymous> (AppBar.kt:356)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            11 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-643931612, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-643931612.<anonymous> (AppBar.kt:417)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            // Same no-op body as branch 1, with its own trace key and label.
            12 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(968008621, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$968008621.<anonymous> (AppBar.kt:549)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            13 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1707954976, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1707954976.<anonymous> (AppBar.kt:621)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            // Last of the no-op bodies that share branch 1's shape.
            14 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1276513184, changed, -1,
                            "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda\$-1276513184.<anonymous> (AppBar.kt:686)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            15 -> {
                // Measures the child with horizontal padding on both sides.
                val measureScope = p1 as MeasuringScope
                val childMeasurable = p2 as MeasurableChild
                val packedConstraints = p3 as PackedConstraints
                // The padding is converted from density-independent units to whole pixels with the
                // scope's density, so it scales with the screen.
                val paddingPx = measureScope.roundToPx(PaddingSizes.horizontal)
                val constraintsValue = packedConstraints.value
                val totalPadding = paddingPx * 2
                // The child is measured against the incoming constraints offset horizontally by
                // twice the padding. The height constraints are passed through with a zero offset.
                val childPlaceable = childMeasurable.measure(ConstraintsOps.offset(totalPadding, 0, constraintsValue))
                val layoutHeight = childPlaceable.height
                // The reported width is the child's width minus both paddings, and the height is
                // the child's own. For example, padding 8 px gives `totalPadding` 16, so a child
                // measured at 116 px wide yields a 100 px layout. `PaddingPlacement` receives the
                // one-side padding, 0 and the placeable to do the placing.
                return measureScope.layout(childPlaceable.width - totalPadding, layoutHeight, EmptyMapHolder.instance, PaddingPlacement(paddingPx, 0, childPlaceable))
            }
            16 -> {
                // Measures the child with vertical padding on both sides.
                val measureScope = p1 as MeasuringScope
                val childMeasurable = p2 as MeasurableChild
                val packedConstraints = p3 as PackedConstraints
                // This mirrors branch 15 on the vertical axis, using the vertical padding size.
                val paddingPx = measureScope.roundToPx(PaddingSizes.vertical)
                val constraintsValue = packedConstraints.value
                val totalPadding = paddingPx * 2
                // The offset is applied only to the vertical constraints this time. Width
                // constraints pass through unchanged.
                val childPlaceable = childMeasurable.measure(ConstraintsOps.offset(0, totalPadding, constraintsValue))
                // For example, a child 60 px tall with 6 px padding gives `totalPadding` 12 and a
                // layout height of 48.
                val layoutHeight = childPlaceable.height - totalPadding
                // Width is the child's own. `PaddingPlacement` gets 1 in place of branch 15's 0,
                // which is the only other difference between the two branches.
                return measureScope.layout(childPlaceable.width, layoutHeight, EmptyMapHolder.instance, PaddingPlacement(paddingPx, 1, childPlaceable))
            }
            17 -> {
                // The applier, slot writer and remember manager are passed through unchanged, and
                // the callee's result is returned as is.
                return Operation.TestOperation.a(p1 as Applier<*>, p2 as SlotWriter, p3 as RememberManager)
            }
            18 -> {
                // Retry unless the failure is a timeout or a cancellation.
                val thrownError = p3 as Throwable
                val timeoutLogger = TimeoutSupport.logger
                // The check runs on the unwrapped cause, so a timeout buried inside wrapper
                // exceptions is still recognised.
                val rootCause = CauseUnwrapper.unwrap(thrownError)
                // Timeouts are matched on the unwrapped cause, while cancellation is matched on
                // the thrown error itself. For example, a wrapper whose cause is a
                // `SocketTimeoutException` yields false, and so does a `CancellationException`
                // thrown directly. An `IllegalStateException` yields true.
                val shouldRetry = !(rootCause is RequestTimeoutError
                    || rootCause is ConnectTimeoutError
                    || rootCause is SocketTimeoutException
                    || thrownError is CancellationException)
                // The result is a Boolean, and `p1` and `p2` are not read by this branch.
                return shouldRetry
            }
            19 -> {
                // Retry only on 5xx server responses.
                val responseView = p3 as HttpResponseView
                // Only the response in `p3` is read, and its status code alone decides the result.
                val httpStatus = responseView.status()
                val statusCode = httpStatus.value
                // The range is half-open. For example, 500 and 503 give true, while 499, 600 and
                // any 4xx code give false.
                val isServerError = 500 <= statusCode && statusCode < 600
                return isServerError
            }
            20 -> {
                // Offline banner: a full-width row with a Wi-Fi-off icon and a message.
                val bannerComposer = p2 as Composer
                val bannerChanged = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-1967354349, bannerChanged, -1,
                        "com.zenith.app.ui.components.ComposableSingletons\$OfflineBannerKt.lambda\$-1967354349.<anonymous> (OfflineBanner.kt:33)")
                }
                // Unlike the branches that check `shouldExecute`, this body has no skip path and
                // runs in full on every invocation. The outer box fills the available width,
                // painted with a solid color in a rectangle shape.
                val modifier20 = BackgroundModifiers.background(SizeModifiers.fillWidth, Graphics.color(4283053864L), Graphics.rectangleShape)
                // The box policy places its content by the box content alignment. The false
                // argument is passed as the policy's second parameter.
                val boxPolicy20 = BoxLayouts.boxPolicy(Alignments.boxContent, false)
                // The key hash, local map and materialized modifier are captured before the node
                // is started, so they describe this position in the composition, not the node's
                // inside.
                val keyHash20 = bannerComposer.compositeKeyHashCode.hashCode()
                val localMap20 = bannerComposer.currentCompositionLocalMap
                val materialized20 = ModifierMaterializer.materialize(bannerComposer, modifier20)
                val factory20 = NodeOps.factory
                // Without an applier no node can be emitted, so the code bails out through
                // `invalidApplier` before starting a node.
                if (bannerComposer.applier == null) {
                    invalidApplier()
                }
                // A reusable node is started here and closed by the second of the two `endNode`
                // calls at the end.
                bannerComposer.startReusableNode()
                // A new node is created only while the composer is inserting new content. On
                // recomposition the existing node is reused and updated by the updater below.
                if (bannerComposer.inserting) {
                    bannerComposer.createNode(factory20)
                } else {
                    bannerComposer.useNode()
                }
                // Each `set` call applies its setter only when the value differs from the one last
                // stored for this node. The `init` call for the key hash applies only when the
                // node is first set up.
                val updater20 = Updater<UiNode>(bannerComposer)
                val setPolicy20 = NodeOps.setMeasurePolicy
                updater20.set(boxPolicy20, setPolicy20)
                val setLocalMap20 = NodeOps.setLocalMap
                updater20.set(localMap20, setLocalMap20)
                val setKeyHash20 = NodeOps.setKeyHash
                // The key hash is set through `init`, so it is written only when the node is first
                // set up.
                updater20.init(keyHash20, setKeyHash20)
                val reconcile20 = NodeOps.reconcileNode
                // Reconciliation runs after the policy, local map and key hash, and before the
                // modifier is set.
                updater20.reconcile(reconcile20)
                val setModifier20 = NodeOps.setModifier
                // The modifier is set last, after reconciliation.
                updater20.set(materialized20, setModifier20)
                val spacing20 = 8f
                // The row gets padding of 16 and 8. The same 8 is reused below as the spacer width
                // between icon and text.
                val rowModifier20 = LayoutBasics.padding(EmptyModifier.instance, 16f, spacing20)
                val rowAlignment20 = Alignments.rowVertical
                // The row lays children from the start with vertical alignment. The composer and
                // the flag value 48 are passed through to the policy builder.
                val rowPolicy20 = RowLayouts.rowPolicy(Arrangements.start, rowAlignment20, bannerComposer, 48)
                val rowKeyHash20 = bannerComposer.compositeKeyHashCode.hashCode()
                val rowLocalMap20 = bannerComposer.currentCompositionLocalMap
                val rowMaterialized20 = ModifierMaterializer.materialize(bannerComposer, rowModifier20)
                if (bannerComposer.applier == null) {
                    invalidApplier()
                }
                // This is the second node, the row, nested inside the box. It is closed by the
                // first of the two `endNode` calls.
                bannerComposer.startReusableNode()
                if (bannerComposer.inserting) {
                    bannerComposer.createNode(factory20)
                } else {
                    bannerComposer.useNode()
                }
                // Measure policy and local map for the row node are handed to this helper together
                // with their setters, and its return value is used as the row's composer below.
                val rowComposer20 = A2_2.e(bannerComposer, rowPolicy20, setPolicy20, rowLocalMap20, setLocalMap20)
                // This passes on the key hash, its setter and the reconcile operation, mirroring
                // the box's `init` and `reconcile` steps.
                NodeUpdates.applyKeyHash(rowKeyHash20, rowComposer20, setKeyHash20, rowComposer20, reconcile20)
                Updater<UiNode>(rowComposer20).set(rowMaterialized20, setModifier20)
                // The icon is built only while the shared cache is null and is stored back
                // afterwards. Later invocations, including those from other banners, reuse the
                // same instance.
                var wifiOff20 = WifiOffIcon.cached
                if (wifiOff20 == null) {
                    // The icon has a 24 by 24 default size and viewport and does not mirror in
                    // right-to-left layouts.
                    val builder20 = VectorBuilder("Outlined.WifiOff", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
                    val fillType20 = VectorDefaults.fillType
                    val fill20 = SolidFill(ColorPalette.iconFill)
                    // Each `moveTo` … `close` run below is one subpath, and all of them go into a
                    // single path with the same fill.
                    val path20 = PathCommands(4, false)
                    path20.moveTo(21.0f, 11.0f)
                    path20.lineToRelative(2.0f, -2.0f)
                    path20.curveToRelative(-3.73f, -3.73f, -8.87f, -5.15f, -13.7f, -4.31f)
                    path20.lineToRelative(2.58f, 2.58f)
                    path20.curveToRelative(3.3f, -0.02f, 6.61f, 1.22f, 9.12f, 3.73f)
                    path20.close()
                    path20.moveTo(19.0f, 13.0f)
                    path20.curveToRelative(-1.08f, -1.08f, -2.36f, -1.85f, -3.72f, -2.33f)
                    path20.lineToRelative(3.02f, 3.02f)
                    path20.lineToRelative(0.7f, -0.69f)
                    path20.close()
                    path20.moveTo(9.0f, 17.0f)
                    path20.lineToRelative(3.0f, 3.0f)
                    path20.lineToRelative(3.0f, -3.0f)
                    path20.curveToRelative(-1.65f, -1.66f, -4.34f, -1.66f, -6.0f, 0.0f)
                    path20.close()
                    path20.moveTo(3.41f, 1.64f)
                    path20.lineTo(2.0f, 3.05f)
                    path20.lineTo(5.05f, 6.1f)
                    path20.curveTo(3.59f, 6.83f, 2.22f, 7.79f, 1.0f, 9.0f)
                    path20.lineToRelative(2.0f, 2.0f)
                    path20.curveToRelative(1.23f, -1.23f, 2.65f, -2.16f, 4.17f, -2.78f)
                    path20.lineToRelative(2.24f, 2.24f)
                    path20.curveTo(7.79f, 10.89f, 6.27f, 11.74f, 5.0f, 13.0f)
                    path20.lineToRelative(2.0f, 2.0f)
                    path20.curveToRelative(1.35f, -1.35f, 3.11f, -2.04f, 4.89f, -2.06f)
                    path20.lineToRelative(7.08f, 7.08f)
                    path20.lineToRelative(1.41f, -1.41f)
                    path20.lineTo(3.41f, 1.64f)
                    path20.close()
                    // The collected path nodes are added to the builder with the solid fill and
                    // the fill type read above.
                    VectorBuilder.addPath(builder20, path20.nodes, fill20)
                    wifiOff20 = builder20.build()
                    // Storing the icon here means the path is not rebuilt again while the cache
                    // stays set. The check above reads and writes without locking.
                    WifiOffIcon.cached = wifiOff20
                }
                val tint20 = Graphics.color(4294100148L)
                // The icon is drawn at 14 units with the same tint as the message text, and it
                // passes null as its content description.
                IconViews.icon(wifiOff20, null, SizeModifiers.size(EmptyModifier.instance, 14f), tint20, bannerComposer, 3504, 0)
                // The spacer reuses `spacing20`, so the gap between icon and text matches the
                // row's vertical padding value.
                LayoutBasics.spacer(SizeModifiers.width(EmptyModifier.instance, spacing20), bannerComposer, 6)
                // The font size is produced from 12 by the helper and passed to the text call
                // below, along with the banner weight.
                val fontSize20 = C1_2.L(12)
                val weight20 = FontWeights.banner
                // The trailing integers are the change and default flags that the text composable
                // expects for this argument list.
                AppText.text("Connessione assente \u2014 i dati potrebbero non essere aggiornati", null,
                    Graphics.color(4294100148L), fontSize20, weight20, 0L, null, 0L, 0, false, 0, 0, null, bannerComposer, 1597830, 0,
                    262058)
                // Two `endNode` calls close the row and then the box, matching the two
                // `startReusableNode` calls. Dropping either would leave the node tree unbalanced.
                bannerComposer.endNode()
                bannerComposer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return UnitValue.instance
            }
            21 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1188209863, changed, -1,
                            "com.zenith.app.ui.components.ComposableSingletons\$ZenithPinDialogKt.lambda\$-1188209863.<anonymous> (ZenithPinDialog.kt:138)")
                    }
                    // Branches 21 through 28 and `else` are button labels: each checks
                    // `shouldExecute` like branch 1, then emits one text with fixed wording, color
                    // and, in some cases, emphasis weight.
                    AppText.text("Annulla", null, AppColors.muted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                        0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            22 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1846944451, changed, -1,
                            "com.zenith.app.ui.screens.calendar.ComposableSingletons\$CalendarScreenKt.lambda\$-1846944451.<anonymous> (CalendarScreen.kt:114)")
                    }
                    // This label uses the accent color and emphasis weight, the same combination
                    // as branch 26.
                    AppText.text("Oggi", null, AppColors.accent(), 0L, FontWeights.emphasis, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1573254, 0, 262074)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            23 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2045990604, changed, -1,
                            "com.zenith.app.ui.screens.calendar.ComposableSingletons\$DayDetailScreenKt.lambda\$-2045990604.<anonymous> (DayDetailScreen.kt:714)")
                    }
                    // This label uses a fixed color value instead of an `AppColors` entry, as do
                    // branches 27 and the `else` branch.
                    AppText.text("Cancella", null, Graphics.color(4292030255L), 0L, FontWeights.emphasis, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1573254, 0, 262074)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            24 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1707703054, changed, -1,
                            "com.zenith.app.ui.screens.calendar.ComposableSingletons\$DayDetailScreenKt.lambda\$-1707703054.<anonymous> (DayDetailScreen.kt:719)")
                    }
                    // Same muted label as branches 21, 25 and 28.
                    AppText.text("Annulla", null, AppColors.muted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                        0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            25 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-725024308, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$DailyManagementScreenKt.lambda\$-725024308.<anonymous> (DailyManagementScreen.kt:433)")
                    }
                    AppText.text("Annulla", null, AppColors.muted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                        0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            26 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(885161073, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$ManagementScreenKt.lambda\$885161073.<anonymous> (ManagementScreen.kt:236)")
                    }
                    // Accent and emphasis, like branch 22.
                    AppText.text("Ho capito", null, AppColors.accent(), 0L, FontWeights.emphasis, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 1573254, 0, 262074)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            27 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1801567721, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$ManagementScreenKt.lambda\$-1801567721.<anonymous> (ManagementScreen.kt:346)")
                    }
                    // Same fixed color and emphasis as branch 23.
                    AppText.text("Disattiva", null, Graphics.color(4292030255L), 0L, FontWeights.emphasis, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1573254, 0, 262074)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            28 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(525594649, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$ManagementScreenKt.lambda\$525594649.<anonymous> (ManagementScreen.kt:351)")
                    }
                    AppText.text("Annulla", null, AppColors.muted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                        0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
            else -> {
                // This body handles every index outside 0..28, not only 29, so an unexpected
                // `lambdaIndex` still renders this label instead of failing.
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1689441198, changed, -1,
                            "com.zenith.app.ui.screens.management.ComposableSingletons\$RoomDetailScreenKt.lambda\$-1689441198.<anonymous> (RoomDetailScreen.kt:761)")
                    }
                    // A label with the same fixed color and emphasis weight as branches 23 and 27.
                    AppText.text("Elimina", null, Graphics.color(4292030255L), 0L, FontWeights.emphasis, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 1573254, 0, 262074)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.instance
            }
        }
    }
}
