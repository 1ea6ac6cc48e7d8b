/*
 * Packs many small actions into one X4.a implementation. Three captured values and a kind number
 * decide what invoke() does. Each branch casts the captured values to the types it needs, runs its
 * step, and returns that step's result, Unit, true or null. Kind 0 builds the LazyItemProvider
 * whose key lookup reads the key index map made here. Kinds 10 to 13 forward captured values to
 * callbacks and reset state afterwards. Nothing is kept between calls beyond what the captured
 * objects hold.
 */
package app.compose.lazy

import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.OperationKt
import androidx.compose.runtime.internal.AwaiterQueue
import app.data.model.ServiceItem
import app.dates.DateRanges
import app.management.ManagementScreenKt

/**
 * The three slots are untyped, so pairing a kind with values of other types fails with
 * ClassCastException at the first cast in that branch.
 */
class DeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : X4.a {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return run {
                    val itemsState: State<*> = first as State<*>
                    val listState: B.D_2 = second as B.D_2
                    val itemScope: B.c_2 = third as B.c_2
                    val intervalContent: B.g = itemsState.value as B.g
                    // The key index map is built from the value held in listState.e.e together
                    // with the interval content. LazyItemProvider.getItemKey later reads its b
                    // field as the start of the window and its d field as the key array.
                    val nearestKeyIndexMap = C.d0_2(
                        (listState.e.e as C.I_2).value as d5.g,
                        intervalContent
                    )
                    // Providers built here compare equal whenever their interval content is equal,
                    // even when the map or list state differ.
                    LazyItemProvider(listState, intervalContent, itemScope, nearestKeyIndexMap)
                }
            }
            1 -> {
                return run {
                    val requester = first as D.j_2
                    val localBounds = second as D0.k0_2
                    val outer = third as D0.H_2
                    // A null result skips all of the bounds work below, and the branch returns
                    // null.
                    val parent = D.j_2.J0(requester, localBounds, outer)
                    if (parent != null) {
                        val boundsInRoot: w.j_2 = requester.E
                        // Check if bounds are still initializing.
                        if (a1.l_2.a(boundsInRoot.K, 0L)) {
                            y.a.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                        }

                        // The xor flips the sign of both packed coordinates.
                        val localRect: j0.c_2 = parent.i(
                            boundsInRoot.M0(parent, boundsInRoot.K, 0L) xor -0x7fffffff80000000L
                        )

                        return localRect
                    }
                    null
                }
            }
            2 -> {
                return run {
                    val from = first as W.b2_2
                    val cs = second as C6.y_2
                    val to = third as W.b2_2
                    // The flag comes from invoking from.d.d with W.c2_2.Expanded. The C6.B_2.y
                    // call below happens only when that returns true.
                    val expanded = from.d.d.invoke(W.c2_2.Expanded) as Boolean
                    if (expanded) {
                        C6.B_2.y(cs, null, W.f1_2(to, null), 3)
                    }
                    // True is returned whether or not the C6.B_2.y call ran.
                    return true
                }
            }
            3 -> {
                return run {
                    val state1 = first as W.x2_2
                    val state1CoroutineScope = second as C6.y_2
                    val state1AnimatableTarget = third as MutableState<Boolean>
                    // When b() is false, nothing is called and the target state keeps its value.
                    // When it is true, C6.B_2.y is called before the target is set to false.
                    val expanded = state1.b()
                    if (expanded) {
                        C6.B_2.y(state1CoroutineScope, null, X.y_2(state1, null), 3)
                        state1AnimatableTarget.setValue(false)
                    }
                    return Unit
                }
            }
            4 -> {
                return OperationKt.a(
                    first as Anchor,
                    second as SlotWriter,
                    third as OperationErrorContext
                )
            }
            5 -> {
                return AwaiterQueue.a(
                    first as AwaiterQueue.Awaiter,
                    second as AwaiterQueue,
                    third as kotlin.jvm.internal.G_2
                )
            }
            6 -> {
                return run {
                    val contentNode = first as X6.d_2
                    val wearableDeviceColors = second as X6.j_2
                    val node = third as X6.a
                    // The !! throws NullPointerException when contentNode.b is null. The result of
                    // screen.q is what invoke returns.
                    val screen: e5.F_2 = contentNode.b!!
                    val deviceConfig: List<*> = wearableDeviceColors.a()
                    val hashCode = node.h.d
                    screen.q(hashCode, deviceConfig)
                }
            }
            7 -> {
                return run {
                    val year = first as MutableState<Any?>
                    val month = second as MutableState<Any?>
                    val day = third as MutableState<Any?>

                    // The period is read once, so year and month come from one value. The day
                    // comes from a separate currentDay() call.
                    val d = DateRanges.currentPeriod()

                    year.setValue(d.year)
                    month.setValue(d.month)
                    day.setValue(DateRanges.currentDay())
                }
            }
            // The callback reads id, name, duration and price from the current item. Only after
            // that is the item replaced with emptyService and the flag set to false, so swapping
            // the order would pass the empty item's fields.
            10 -> {
                return run {
                    (first as X4.p_2).invoke(
                        (second as MutableState<ServiceItem>).value.id,
                        (second).value.name,
                        (second).value.duration,
                        (second).value.price
                    )
                    (second as MutableState<ServiceItem>).value = ManagementScreenKt.emptyService
                    (third as MutableState<Boolean>).value = false
                }
            }
            // The string goes to the callback first, and only then is the third state cleared to
            // null.
            11 -> {
                return run {
                    (first as X4.k_2).invoke(second as String?)
                    (third as MutableState<Any?>).value = null
                }
            }
            12 -> {
                return run {
                    (first as X4.n_2).invoke(
                        (second as MutableState<*>).value as String?,
                        (third as MutableState<*>).value as String?
                    )
                    Unit
                }
            }
            // The callback receives the item with its name replaced by the third value, and Unit
            // is returned.
            13 -> {
                (first as X4.k_2).invoke((second as ServiceItem).copy(name = third as String))
                return Unit
            }
            else -> {
                // Runs for kinds 8 and 9, and for any kind above 13 or below 0.
                return run {
                    val contentInViewNode = first as w.j_2
                    val r = second as w.z1_2
                    val c = third as w.d_2

                    // Resume queued requests while the newest one is already visible.
                    val bringIntoViewRequests = contentInViewNode.I
                    while (true) {
                        val pending = bringIntoViewRequests.a_2
                        if (pending.size == 0) {
                            break
                        }
                        // A request whose rect is null is resumed too, the same as one whose rect
                        // K0 accepts. The loop stops at the first non-null rect that K0 rejects,
                        // or when no requests remain.
                        val c2: j0.c_2? = (pending.last() as w.g).a.invoke() as j0.c_2?
                        if (c2 != null && !w.j_2.K0(contentInViewNode, c2, 0L, 0L, 3)) {
                            break
                        }
                        (p.j_2.h(1, pending) as w.g).b.resumeWith(Result.success(Unit))
                    }

                    // J is cleared only when H yields a non-null rect that K0 accepts. A null rect
                    // leaves it set.
                    if (contentInViewNode.J) {
                        val lastRect: j0.c_2? = contentInViewNode.H.invoke() as j0.c_2?
                        if (lastRect != null && w.j_2.K0(contentInViewNode, lastRect, 0L, 0L, 3)) {
                            contentInViewNode.J = false
                        }
                    }

                    // r.e is assigned on every run of this branch, after the queue and the flag
                    // have been handled.
                    r.e = w.j_2.J0(contentInViewNode, c, 0L)
                }
            }
        }
    }
}
