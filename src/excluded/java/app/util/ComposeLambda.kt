/*
 * Holds one lambda body for each kind value from 0 to 12, plus a catch-all for any other kind. The
 * constructor's kind picks the body that invoke runs, and captured holds that body's only
 * closed-over value. Callers must pass the arguments each body casts: the composable bodies read a
 * Composer from p2 and the changed mask from p3, kind 2 takes a scope, a measurable and
 * constraints, and kind 5 takes two offsets and a flag. Kind 1 creates and remembers a kind-2
 * instance around the size holder it maintains, and kind 2 reads that holder each time it
 * measures.
 */
package app.util

import W.U1_2
import W.l2_2
import W.r2_2
import W.t2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.google.android.gms.internal.measurement.A2_2
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.E1_2
import app.data.model.AppColors
import app.data.model.ColorUtils
import app.data.model.Tag
import app.ui.calendar2.Chips
import v3.ShopLoginState
import java.util.ArrayList

/**
 * captured must have the type that the chosen kind casts it to, or invoke throws
 * ClassCastException; both fields are exposed as plain JVM fields.
 */
class ComposeLambda(@JvmField val captured: Any?, @JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes kind to 3 and stores mutex as captured; owner is accepted but never stored or read.
     */
    constructor(mutex: K6.c_2?, owner: K6.b_2?) : this(mutex, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Several merged lambda bodies; kind selects the one that runs.
        return when (kind) {
            // Kind 0 ignores p2 and p3, hands p1 as a Throwable to the captured callback, and
            // returns Unit.
            0 -> {
                val onError = captured as B.x_2
                onError.invoke(p1 as Throwable)
                Unit
            }

            1 -> {
                val style = captured as O0.P_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // This group stays open until endReplaceGroup after traceEventEnd, so the four
                // remembered slots below are read and written in the same order on every
                // recomposition.
                composer.startReplaceGroup(1582736677)
                if (isTraceInProgress()) {
                    traceEventStart(
                        1582736677,
                        changed,
                        -1,
                        "androidx.compose.foundation.text.textFieldMinSize.<anonymous> (TextFieldSize.kt:37)"
                    )
                }
                val density = composer.consume(E0.z0.h) as a1.c_2
                val fontFamilyResolver = composer.consume(E0.z0.k) as S0.d_2
                val layoutDirection = composer.consume(E0.z0.n) as a1.m_2
                // The style is re-resolved only when style or the direction's ordinal reports a
                // change, or when the slot is still empty.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection.ordinal)
                var resolvedValue = composer.rememberedValue()
                if (styleChanged || resolvedValue === Composer.Empty) {
                    resolvedValue = p4.h_2.L(style, layoutDirection)
                    composer.updateRememberedValue(resolvedValue)
                }
                val resolvedStyle = resolvedValue as O0.P_2
                val fontChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var typefaceValue = composer.rememberedValue()
                if (fontChanged || typefaceValue === Composer.Empty) {
                    // When the span style leaves a field null, the resolver still gets a concrete
                    // value: S0.k_2.s for weight, 0 for font style and 65535 for synthesis.
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val fontWeight = spanStyle.c ?: S0.k_2.s
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                    typefaceValue = (fontFamilyResolver as S0.e).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    composer.updateRememberedValue(typefaceValue)
                }
                // The remembered value is a State, which is read here for the initial typeface and
                // again below on every pass.
                val typefaceState = typefaceValue as State<*>
                var sizeValue = composer.rememberedValue()
                // The holder is built once, with d and f taken from the raw style; the comparison
                // below replaces them with the resolved style whenever the two differ.
                if (sizeValue === Composer.Empty) {
                    val initialTypeface = typefaceState.value
                    val created = F.E0_2()
                    sizeValue = created
                    created.a = layoutDirection
                    created.b = density
                    created.c = fontFamilyResolver
                    created.d = style
                    created.e = initialTypeface
                    created.f = F.s0_2.b(style, density, fontFamilyResolver)
                    composer.updateRememberedValue(sizeValue)
                }
                val minSize = sizeValue as F.E0_2
                val typeface = typefaceState.value
                // Direction is compared by identity and the other inputs with equals; a difference
                // in any one rewrites all five and recomputes f, so f always matches the stored
                // inputs.
                if (layoutDirection !== minSize.a || density != minSize.b || fontFamilyResolver != minSize.c ||
                    resolvedStyle != minSize.d || typeface != minSize.e
                ) {
                    minSize.a = layoutDirection
                    minSize.b = density
                    minSize.c = fontFamilyResolver
                    minSize.d = resolvedStyle
                    minSize.e = typeface
                    minSize.f = F.s0_2.b(resolvedStyle, density, fontFamilyResolver)
                }
                // The kind-2 body reads minSize.f only when it measures, so the field updates
                // above reach it without building a new instance; a new one is built only when the
                // holder instance differs from the one last seen.
                val sizeChanged = composer.changedInstance(minSize)
                var measureValue = composer.rememberedValue()
                if (sizeChanged || measureValue === Composer.Empty) {
                    measureValue = ComposeLambda(minSize, 2)
                    composer.updateRememberedValue(measureValue)
                }
                // The returned value of B0.x_2.j, built from d0.o_2.a and the remembered kind-2
                // instance, becomes the result of invoke.
                val result = B0.x_2.j(d0.o_2.a, measureValue as Function3<Any?, Any?, Any?, Any?>)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                result
            }

            2 -> {
                val minSize = captured as F.E0_2
                val scope = p1 as B0.V_2
                val measurable = p2 as B0.S
                val constraints = p3 as a1.a
                // f packs two ints: for example 0x0000006400000032 gives 100 in the high half,
                // used for width, and 50 in the low half, used for height.
                val size = minSize.f
                val value = constraints.a_2
                val minWidth = a1.a.j(value)
                val currentValue = constraints.a_2
                // The width argument is E1_2.s of the high half with a1.a.j and a1.a.h of the
                // constraints; the height argument is E1_2.s of the low half with a1.a.i and
                // a1.a.g.
                val placeable = measurable.C(
                    a1.a.a(
                        value,
                        E1_2.s((size shr 32).toInt(), minWidth, a1.a.h(currentValue)),
                        0,
                        E1_2.s((size and 0xffffffffL).toInt(), a1.a.i(currentValue), a1.a.g(currentValue)),
                        0,
                        10
                    )
                )
                val width = placeable.q_3
                val height = placeable.r
                val placeBlock = C.p_2(placeable, 1)
                // The value returned by s0 is this branch's result, so kind 2 returns it to the
                // caller.
                scope.s0(width, height, I4.A_2.q, placeBlock)
            }

            3 -> {
                val mutex = captured as K6.c_2
                // The field is set to null through K6.c_2.g_2 before f is called.
                K6.c_2.g_2.set(mutex, null)
                mutex.f(null)
                Unit
            }

            // Kind 4 ignores all three arguments, calls b on the captured value and returns Unit.
            4 -> {
                val semaphore = captured as K6.g
                semaphore.b()
                Unit
            }

            5 -> {
                val manager = captured as O.j_2
                // When p3 is false, both offsets are first passed through manager.L.c; when it is
                // true, they are used as given.
                var start = p1 as Int
                var end = p2 as Int
                val isOriginal = p3 as Boolean
                if (!isOriginal) {
                    start = manager.L.c(start)
                }
                if (!isOriginal) {
                    end = manager.L.c(end)
                }
                // The result is false when manager.J is off, when the offsets equal the current
                // selection, or when they fall outside the text; it is true only after a new value
                // has been sent.
                var handled = true
                if (manager.J) {
                    val selection = manager.H.b
                    // The current selection packs its start in the high 32 bits and its end in the
                    // low 32 bits; start 2 and end 5 against 0x0000000200000005 match, so nothing
                    // is sent.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both offsets must lie between 0 and the text length inclusive; with a
                        // length of 10, start 3 and end 12 fail this check.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= manager.H.a_2.r.length) {
                            // Only a non-empty range in mapped offsets calls h(true); a collapsed
                            // range, or offsets that were already original, resets through
                            // t(false) and F.S.None.
                            if (!isOriginal && start != end) {
                                manager.M.h(true)
                            } else {
                                val selectionManager = manager.M
                                selectionManager.t(false)
                                selectionManager.q(F.S.None)
                            }
                            // The new value keeps the same text and changes only the range built
                            // from start and end.
                            val onValueChange = manager.I.v
                            val text = manager.H.a_2
                            val range = Z4.a.p(start, end)
                            onValueChange.invoke(T0.x_2(text, range, null))
                        } else {
                            // An out-of-range request still resets the selection manager before
                            // returning false.
                            val selectionManager = manager.M
                            selectionManager.t(false)
                            selectionManager.q(F.S.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }

            6 -> {
                val manager = captured as Q.j0_2
                val modifier = p1 as d0.r_2
                val composer = p2 as Composer
                val changed = p3 as Int
                composer.startReplaceGroup(1980580247)
                if (isTraceInProgress()) {
                    traceEventStart(
                        1980580247,
                        changed,
                        -1,
                        "androidx.compose.foundation.text.selection.textFieldMagnifier.<anonymous> (TextFieldSelectionManager.android.kt:54)"
                    )
                }
                val density = composer.consume(E0.z0.h) as a1.c_2
                // The state starts at a1.l_2(0L); the center function and the size callback built
                // below both receive this same state.
                var sizeValue = composer.rememberedValue()
                if (sizeValue === Composer.Empty) {
                    sizeValue = mutableStateOf(a1.l_2(0L))
                    composer.updateRememberedValue(sizeValue)
                }
                val magnifierSize = sizeValue as MutableState<*>
                val managerChanged = composer.changedInstance(manager)
                var centerValue = composer.rememberedValue()
                // The center function is rebuilt only when the manager instance changes.
                if (managerChanged || centerValue === Composer.Empty) {
                    centerValue = C.c0(7, manager, magnifierSize)
                    composer.updateRememberedValue(centerValue)
                }
                val center = centerValue as Function0<Any?>
                val densityChanged = composer.changed(density)
                var sizeChangedValue = composer.rememberedValue()
                // The size callback is rebuilt only when density changes.
                if (densityChanged || sizeChangedValue === Composer.Empty) {
                    sizeChangedValue = Q.m0_2(density, magnifierSize, 0)
                    composer.updateRememberedValue(sizeChangedValue)
                }
                val onSizeChanged = sizeChangedValue as Function1<Any?, Any?>
                // The center function and size callback are combined through E6.b_2, and d0.a.a
                // applies the result to the incoming modifier.
                val result = d0.a.a(modifier, E6.b_2(center, onSizeChanged))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                result
            }

            7 -> {
                val content = captured as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                val changed = p3 as Int
                // With changed equal to 16, the masked value equals 16, so the body runs only if
                // the composer still requires it; otherwise skipToGroupEnd keeps the previous
                // output.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1459717586, changed, -1, "androidx.compose.material3.OutlinedTextFieldDefaults.DecorationBox.<anonymous>.<anonymous> (TextFieldDefaults.kt:1182)")
                    }
                    // The wrapped content receives this composer and a changed mask of 0.
                    content.invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                val title = captured as String
                val tooltipScope = p1 as t2_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 6 are clear, the scope's change state is unknown, so it is checked
                // here: through changed when bit 8 is clear, otherwise through changedInstance.
                // The result ORs 4 (changed) or 2 (same) into the mask.
                if ((changed and 6) == 0) {
                    val scopeChanged = if ((changed and 8) == 0) composer.changed(tooltipScope) else composer.changedInstance(tooltipScope)
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                // Starting from 0 with an unchanged scope, the mask becomes 2, and 2 and 0x13 is
                // 2, which differs from 18, so the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1497042086,
                            changed,
                            -1,
                            "androidx.compose.material3.DragHandleWithTooltip.<anonymous>.<anonymous> (SheetDefaults.kt:439)"
                        )
                    }
                    // The title is captured by a remembered composable lambda, and only the
                    // scope's bits (changed and 0xe) are forwarded in the mask.
                    r2_2.a(
                        tooltipScope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                        ComposableLambdaKt.rememberComposableLambda(435848468, true, U1_2(title, 0), composer, 54),
                        composer, (changed and 0xe) or 0x30000000
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                val pin = captured as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-753704265, changed, -1, "com.zenith.app.ui.components.ZenithPinDialog.<anonymous>.<anonymous> (ZenithPinDialog.kt:129)")
                    }
                    // The color depends on the PIN length: "123" gets the muted color, and "1234"
                    // or longer gets the primary color.
                    l2_2.b(
                        "Conferma", null,
                        if ((pin.value as String).length >= 4) AppColors.primary() else AppColors.muted(),
                        0L, S0.k_2.v, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            10 -> {
                val tags = captured as ArrayList<Tag>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1961274060, changed, -1, "com.zenith.app.ui.screens.calendar.ApptCard.<anonymous>.<anonymous> (DayDetailScreen.kt:575)")
                    }
                    // Chips are emitted in list order, one per tag; an empty list emits none.
                    for (tag in tags) {
                        val label = tag.label()
                        Chips.tagChip(0, ColorUtils.toColor(tag.color()), composer, label)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                val content = captured as Function3<Any?, Any?, Any?, Any?>
                val composer = p2 as Composer
                val changed = p3 as Int
                // Unlike the other composable bodies, this one has no shouldExecute check, so it
                // never skips and always emits its nodes.
                if (isTraceInProgress()) {
                    traceEventStart(-1461726011, changed, -1, "com.zenith.app.ui.screens.management.DetailSection.<anonymous>.<anonymous> (RoomDetailScreen.kt:984)")
                }
                val arrangement = z.h_2.c
                val alignment = d0.c_2.C
                val measurePolicy = z.r_2.a(arrangement, alignment, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val modifier = d0.a.c(composer, d0.o_2.a)
                val nodeFactory = D0.g.b
                // invalidApplier is reached before any node is created when the composer has no
                // applier.
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A fresh node is created while inserting; otherwise the existing node at this
                // position is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val updater = Updater<D0.h_2>(composer)
                val setMeasurePolicy = D0.g.f
                // set re-applies a value when it differs, while init runs setKeyHash only for a
                // newly created node.
                updater.set(measurePolicy, setMeasurePolicy)
                val setLocalMap = D0.g.e_2
                updater.set(localMap, setLocalMap)
                val setKeyHash = D0.g.g
                updater.init(keyHash, setKeyHash)
                val reconcileBlock = D0.g.h
                updater.reconcile(reconcileBlock)
                val setModifier = D0.g.d
                updater.set(modifier, setModifier)
                val fillMaxWidth = z.t0_2.a
                // The full-width divider is emitted as the first child of the outer node, before
                // the padded inner node.
                z.n_2.a(u.w_2.d(z.t0_2.f(fillMaxWidth, 1), AppColors.divider(), k0.y_2.b), composer, 6)
                val paddedModifier = z.b_2.v(fillMaxWidth, 16)
                val innerPolicy = z.r_2.a(arrangement, alignment, composer, 0)
                val innerKeyHash = composer.compositeKeyHashCode.hashCode()
                val innerLocalMap = composer.currentCompositionLocalMap
                val innerModifier = d0.a.c(composer, paddedModifier)
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The inner node goes through the same steps as the outer one: A2_2.d sets its
                // policy and local map, and p.j_2.s sets its key hash and reconciles.
                val innerComposer = A2_2.d(composer, innerPolicy, setMeasurePolicy, innerLocalMap, setLocalMap)
                p.j_2.s(innerKeyHash, innerComposer, setKeyHash, innerComposer, reconcileBlock)
                Updater<D0.h_2>(innerComposer).set(innerModifier, setModifier)
                // The content runs inside the inner node with z.u_2.a as its receiver and a mask
                // of 6.
                content.invoke(z.u_2.a, composer, 6)
                // The first endNode closes the inner node and the second closes the outer one,
                // matching the two startReusableNode calls.
                composer.endNode()
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }

            12 -> {
                val state = captured as ShopLoginState
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-509994302, changed, -1, "com.zenith.app.ui.screens.shoplogin.ShopLoginScreen.<anonymous>.<anonymous>.<anonymous> (ShopLoginScreen.kt:118)")
                    }
                    // The label reads "Accesso in corso..." while state.isLoading is true and
                    // "Accedi" otherwise.
                    val label = if (state.isLoading) "Accesso in corso..." else "Accedi"
                    val fontSize = C1_2.L(16)
                    val fontWeight = S0.k_2.v
                    l2_2.b(label, null, k0.r_2.c, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Every kind outside 0 to 12, including negative values, lands here; p1 and p3 are
                // ignored, and only the position c of the change in p2 is passed on.
                val dragState = captured as F.e0_2
                val change = p2 as x0.u_2
                val position = change.c
                dragState.r.a(position, Q.B_2.d)
                Unit
            }
        }
    }
}
