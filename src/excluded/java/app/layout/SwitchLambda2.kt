/*
 * Implements a single-argument callback whose work is chosen at invoke time by the integer kind,
 * so one class stands in for many small functions. Each branch casts first, second and usually the
 * argument o to the types that branch expects, so the kind and the captured values must be chosen
 * together when the object is built. Most branches either change the captured objects and return
 * the shared result value, or pass the captured values to another builder or static helper and
 * return what it returns. Branch 12 creates a second instance of kind 13, which does the drawing
 * when invoked later.
 */
package app.layout

import C.a0
import C.b0
import C.f_2
import C.g
import W.L0_2
import W.b2_2
import W.h1_2
import W.i2_2
import W.j2_2
import android.os.Bundle
import android.os.Parcel
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.SupabaseClientBuilder
import io.github.jan.supabase.auth.api.AuthenticatedApiConfig
import io.github.jan.supabase.auth.api.AuthenticatedApiExtensionsKt
import io.github.jan.supabase.auth.api.AuthenticatedSupabaseApi
import io.github.jan.supabase.plugins.SupabasePluginProvider
import kotlinx.serialization.KSerializer
import z.F0

/** Single-argument callback whose behaviour is selected by [kind]. */
class SwitchLambda2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : X4.k_2 {

    /**
     * Selects branch 11, with first and state as the captured pair.
     */
    constructor(owner: j2_2, first: s.h0_2, state: MutableState<*>) : this(11, first, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Shared result returned by branches that have nothing else to return; branch 0 also
        // passes it to the waiting continuation.
        val unit = H4.G_2.a
        // Any kind without its own branch, including every value above 28, falls to the final else
        // branch.
        return when (kind) {
            0 -> {
                val node = first as f_2
                val holder = second as g
                // Calls b() on any stored handle and then nulls node.E, so a second invocation
                // finds nothing left to call.
                val handle = node.E
                handle?.b()
                node.E = null
                // The continuation is resumed with the shared value and then cleared, so this path
                // resumes it at most once.
                val continuation = holder.b
                continuation?.X(unit)
                holder.b = null
                unit
            }
            1 -> {
                val holder = first as b0
                holder.s.i(second)
                a0(0, holder, second)
            }
            2 -> {
                val registry = first as SaveableStateRegistry
                val holder = second as SaveableStateHolder
                // o must be the restored map of string keys to value lists; it is combined with
                // the registry and holder to build the result.
                val restored = o as Map<String, List<Any?>>
                b0(registry, restored, holder)
            }
            3 -> {
                val owner = first as D6.e
                val callback = second as D6.c_2
                // Removes the pending callback from owner.r so it no longer runs after this point.
                owner.r.removeCallbacks(callback)
                unit
            }
            4 -> {
                val indicator = first as F.d0_2
                val color = second as k0.n_2
                val drawScope = o as D0.K_2
                // drawScope.a() always runs first; the extra drawing with color happens only when
                // either indicator flag is true, e.g. s false and t true still draws.
                drawScope.a()
                if ((indicator.s.value as Boolean) || (indicator.t.value as Boolean)) {
                    m0.d_2.d0(drawScope, color, 0L, 0L, 0.0F, null, 126)
                }
                unit
            }
            5 -> {
                val state = first as MutableState<*>
                val source = second as x.j_2
                a0(3, state, source)
            }
            6 -> {
                val action = first as X4.a
                val shouldClose = second as X4.a?
                val sheet = o as I.g
                action.invoke()
                // A null shouldClose means always close; otherwise the sheet closes only when it
                // returns true. The action always runs before this check.
                if (if (shouldClose != null) (shouldClose.invoke() as Boolean) else true) {
                    sheet.close()
                }
                unit
            }
            7 -> {
                val label = first as String
                val onClick = second as X4.a
                val receiver = o as L0.y_2
                val key: L0.x_2 = L0.u_2.t
                receiver.c(key, 1.0F)
                L0.w_2.b(receiver, label)
                val action = L0_2(1, onClick)
                receiver.c(L0.l_2.b, L0.a(null, action))
                unit
            }
            8 -> {
                val sliderState = first as b2_2
                val progress = second as s.c_2
                val layer = o as k0.K_2
                val floatValue = sliderState.d.j.floatValue
                // The low 32 bits of layer.B hold the height as raw float bits.
                val height = Float.fromBits((0xFFFFFFFFL and layer.B).toInt())
                // Skips the update for NaN values and for a zero height, which would be a division
                // by zero below.
                if (!floatValue.isNaN() && !height.isNaN() && height != 0.0F) {
                    val fraction = (progress.d() as Number).toFloat()
                    layer.g(h1_2.d(layer, fraction))
                    layer.h(h1_2.e(layer, fraction))
                    // Example: floatValue 10 and height 40 give (10 + 40) / 40 = 1.25 as the
                    // second argument, with 0.5 as the first.
                    layer.l(k0.y_2.h(0.5F, (floatValue + height) / height))
                }
                unit
            }
            9 -> {
                val holder = first as X.b0
                val previous = second as F0
                val current = o as F0
                // Combines the previous and current values into one result and stores it in
                // holder.a.
                val insets = z.A_2(previous, current)
                holder.a.value = insets
                unit
            }
            10 -> {
                val scale = first as State<*>
                val alpha = second as State<*>
                val layer = o as k0.K_2
                layer.g((scale.value as Number).toFloat())
                layer.h((scale.value as Number).toFloat())
                layer.d((alpha.value as Number).toFloat())
                unit
            }
            11 -> {
                val scale = first as State<*>
                val target = second as MutableState<Any?>
                val packedSize = o as j0.e
                val factor = (scale.value as Number).toFloat()
                // packedSize.a holds the width as raw float bits in the high 32 bits and the
                // height in the low 32 bits; both are multiplied by factor, e.g. 100 by 50 at
                // factor 0.5 becomes 50 by 25.
                val width = Float.fromBits((packedSize.a shr 32).toInt()) * factor
                val height = Float.fromBits((packedSize.a and 0xFFFFFFFFL).toInt()) * factor
                // The state is written only when either half differs, so an unchanged scaled size
                // causes no write.
                if (Float.fromBits(((target.value as j0.e).a shr 32).toInt()) != width ||
                    Float.fromBits(((target.value as j0.e).a and 0xFFFFFFFFL).toInt()) != height
                ) {
                    val high = width.toRawBits().toLong()
                    // Repacks in the same layout; the height bits are masked to the low half so
                    // their sign bit cannot spill into the width.
                    val packed = (height.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
                    target.value = j0.e(packed)
                }
                unit
            }
            12 -> {
                val shape = first as k0.N_2
                val colorProvider = second as i2_2
                val cacheScope = o as h0.c_2
                // The outline is computed once here from cacheScope.q.c() and the layout
                // direction; the kind 13 instance captures it, while colorProvider.a() is read
                // each time that instance is invoked.
                val outline = shape.a(cacheScope.q.c(), cacheScope.q.layoutDirection, cacheScope)
                val draw = SwitchLambda2(13, outline, colorProvider)
                cacheScope.a(D0.a(draw, 17))
            }
            13 -> {
                val outline = first as k0.y_2
                val colorProvider = second as i2_2
                k0.y_2.l(o as m0.d_2, outline, colorProvider.a())
                unit
            }
            // Branches 14 to 18 and 20 to 23 only cast their three values to nullable types,
            // forward them to a static helper and return its result unchanged.
            14 -> Recomposer.g(first as Recomposer?, second as Throwable?, o as Throwable?)
            15 -> Recomposer.b(first as ControlledComposition?, second as p.O_2?, o)
            16 -> Operations.a(first as Operations?, second as String?, o)
            17 -> `SnapshotStateList$Companion$CREATOR$1`.a(first as Parcel?, second as ClassLoader?, o as Int?)
            18 -> SerializableSaverKt.a(first as KSerializer<*>?, second as X1.d_2?, o as Bundle?)
            19 -> {
                val registrar = first as d.b_2
                val callbackHolder = second as c.f_2
                // When registrar.a is set, only callbackHolder.b is registered with it; otherwise
                // registrar.b must be present, and its absence throws IllegalStateException.
                val owner = registrar.a
                if (owner != null) {
                    C1.A_2.f(owner, callbackHolder.b)
                } else {
                    val dispatcherOwner = registrar.b ?: throw IllegalStateException("Unreachable")
                    val callback = callbackHolder.a
                    // The new entry is added to callback.a before it is registered with the owner
                    // from registrar.b, so the callback's own list also holds it.
                    val cancellable = b.y_2(null, callback)
                    val entry = b.w_2(callback, cancellable)
                    callback.a.add(entry)
                    C1.A_2.f(dispatcherOwner.b().c, entry)
                }
                a0(4, registrar, callbackHolder)
            }
            20 -> SupabaseClientBuilder.c(first as SupabasePluginProvider<*, *>?, second, o as SupabaseClient?)
            21 -> AuthenticatedApiExtensionsKt.d(first as X4.k_2?, second as Int?, o as AuthenticatedApiConfig.Builder?)
            22 -> AuthenticatedSupabaseApi.b(first as AuthenticatedSupabaseApi?, second as X4.k_2?, o as k4.c_2?)
            23 -> AuthenticatedSupabaseApi.d(first as AuthenticatedSupabaseApi?, second as String?, o as String?)
            25 -> {
                val indication = first as app.core.G_2
                val interaction = second as app.core.D_2
                // Records the interaction and sets the flag in indication.b before building the
                // tag 5 result.
                indication.a.add(interaction)
                indication.b.value = true
                a0(5, indication, interaction)
            }
            26 -> {
                val scope = first as C6.y_2
                val transition = second as s.l0_2
                // Returns a new s.k0_2 rather than the shared value.
                C6.B_2.y(scope, null, s.j0_2(transition, null), 1)
                s.k0_2()
            }
            27 -> {
                val transition = first as s.l0_2
                val animation = second as s.h0_2
                // Branches 27 and 28 add second to one of the transition's lists before building a
                // result; the final else builds its tag 7 result without changing any list.
                transition.i_2.add(animation)
                a0(8, transition, animation)
            }
            28 -> {
                val transition = first as s.l0_2
                val child = second as s.l0_2
                transition.j.add(child)
                a0(6, transition, child)
            }
            else -> {
                val transition = first as s.l0_2
                val animation = second as s.e0_2
                a0(7, transition, animation)
            }
        }
    }
}
