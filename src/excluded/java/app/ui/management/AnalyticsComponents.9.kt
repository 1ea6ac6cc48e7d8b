package app.ui.management

import androidx.compose.runtime.collection.MutableVector
import java.lang.reflect.Method
import java.lang.reflect.Modifier

// region AnalyticsComponents
abstract class AnalyticsComponents {
    companion object {
        @JvmField
        var anchorDelegateNodeHolder: q0.f_2? = null

        @JvmField
        var topNode: q0.f_2? = null

        // Walks up from the node to the nearest ancestor of kind 0x80000 that is an I0.a
        // and hands it this node's coordinates together with the bounds provider.
        @JvmStatic
        suspend fun visitAncestors(node: D0.j_2, boundsProvider: X4.a) {
            val self = node as d0.q_2
            val attached = self.q.D
            if (attached) {
                if (!attached) {
                    A0.a.b("visitAncestors called on an unattached node")
                }
                var current: d0.q_2? = self.q.u_3
                var layoutNode: D0.I_2? = D0.l_2.v(node)
                var parent: I0.a? = null
                search@ while (layoutNode != null) {
                    // Layout nodes whose chain head lacks the 0x80000 bit in its aggregate flags
                    // are skipped entirely.
                    if (((layoutNode.V.g as d0.q_2).t and 0x80000) != 0) {
                        while (current != null) {
                            if ((current.s and 0x80000) != 0) {
                                var candidate: d0.q_2? = current
                                var stack: MutableVector<d0.q_2>? = null
                                while (candidate != null) {
                                    if (candidate is I0.a) {
                                        parent = candidate
                                        break@search
                                    }
                                    // A delegating node with exactly one matching delegate is
                                    // descended into directly. With several, they are pushed on
                                    // the stack and popped one at a time below.
                                    if ((candidate.s and 0x80000) != 0 && candidate is D0.k_2) {
                                        var delegate: d0.q_2? = candidate.F
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.s and 0x80000) != 0) {
                                                count++
                                                if (count == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = MutableVector<d0.q_2>(16)
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate)
                                                        candidate = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.v
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // This takes the next pending delegate, or null when the stack
                                    // is empty, which ends this node's search.
                                    candidate = D0.l_2.e(stack)
                                }
                            }
                            current = current.u_3
                        }
                    }
                    layoutNode = layoutNode.t()
                    val chain = layoutNode?.V
                    // The search restarts from the tail of the parent layout node's chain.
                    current = if (chain != null) chain.f as D0.F0? else null
                }
                // With no matching ancestor the call does nothing.
                val target = parent ?: return
                val coordinates = D0.l_2.u(node)
                target.h(coordinates, D0.H_2(5, boundsProvider, coordinates))
            }
        }

        @JvmStatic
        fun checkRange(size: Int, endIndex: Int) {
            // The upper bound is tested first, so an end beyond size reports out-of-bounds even
            // when it is also negative. The start is fixed at 0.
            if (endIndex > size) throw IndexOutOfBoundsException("startIndex (0) and endIndex ($endIndex) are not within the range [0..size($size))")
            if (endIndex < 0) throw IllegalArgumentException("startIndex (0) > endIndex ($endIndex)")
        }

        // Clamps both packed ends of the range to 0..size; returns the same range when nothing changed.
        @JvmStatic
        fun clampRange(size:Int,range:Long):Long{
            // The start is in the high 32 bits and the end in the low 32. With size 5, a range of
            // (-2, 7) becomes (0, 5).
            val start = (range shr 32).toInt().coerceAtLeast(0).coerceAtMost(size)
            val end = range.toInt().coerceAtLeast(0).coerceAtMost(size)
            // Returning the original value lets callers compare by identity to detect a no-op
            // clamp.
            return if (start == (range shr 32).toInt() && end == range.toInt()) range else packRange(start, end)
            }

        @JvmStatic
        fun createAccessorCaller(accessor: h5.S0_2, isGetter: Boolean): i5.g {
            val property = accessor.r()
            // These properties get a fixed caller without any reflective lookup.
            if (com.google.android.gms.internal.measurement.C1_2.N(property)) {
                return i5.z_2.a
            }
            val descriptor = property.u
            val container = property.r
            val signature: z5.e? = if (isGetter) {
                // The getter uses the signature's getter part and the setter uses its setter part.
                // Either may be missing.
                p4.h_2.B(descriptor).c
            } else {
                p4.h_2.B(descriptor).d
            }
            val method: Method? = if (signature != null) container.y(signature.b, signature.c) else null
            val caller: i5.g
            if (method == null) {
                // An internal property of an inline class has no accessor method, so it is read
                // through the box class's unbox method.
                if (G2.a.E(property) && property.visibility == e5.z_2.INTERNAL) {
                    val boxClass = G2.a.T((I4.u_2.R0(property.parameters) as h5.s1_2).t())
                        ?: throw C6.A_2("Underlying property of inline class $property should have a field")
                    val unboxMethod = G2.a.z(boxClass, property)
                    caller = if (h5.p1_2.D(accessor)) i5.w_2(unboxMethod, h5.p1_2.r(accessor.r())) else i5.x_2(unboxMethod)
                } else {
                    val field = property.e()
                        ?: throw C6.A_2("No accessors or field is found for property $property")
                    // Static field of a companion object whose outer class is a regular class
                    val isStaticFieldOfCompanion: Boolean
                    if (container is h5.t0_2 && container.L() == w5.t_2.COMPANION_OBJECT) {
                        val enclosingClass = h5.p1_2.v(container as e5.d_2).enclosingClass
                        val outer = h5.p1_2.y(enclosingClass) as? h5.t0_2
                        isStaticFieldOfCompanion = if (outer != null) {
                            if (outer.L() != w5.t_2.INTERFACE && outer.L() != w5.t_2.ANNOTATION_CLASS) {
                                true
                            } else {
                                z5.b_2.b.c(descriptor, z5.b_2.a_2[6])
                            }
                        } else {
                            false
                        }
                    } else {
                        isStaticFieldOfCompanion = false
                    }
                    // A static field not owned by a companion is only accepted for top-level
                    // properties.
                    if (!isStaticFieldOfCompanion && Modifier.isStatic(field.modifiers)) {
                        requireTopLevel(accessor)
                        caller = if (isGetter) {
                            i5.l_2(field, 2)
                        } else {
                            i5.p_2(field, !h5.F1_2.j(property.returnType), 2)
                        }
                    } else {
                        caller = if (isGetter) {
                            if (h5.p1_2.D(accessor)) i5.j_2(field, h5.p1_2.r(accessor.r())) else i5.l_2(field, 0)
                        } else {
                            if (h5.p1_2.D(accessor)) {
                                i5.n_2(field, !h5.F1_2.j(property.returnType), h5.p1_2.r(accessor.r()))
                            } else {
                                i5.p_2(field, !h5.F1_2.j(property.returnType), 0)
                            }
                        }
                    }
                }
            } else if (!Modifier.isStatic(method.modifiers)) {
                caller = if (h5.p1_2.D(accessor)) i5.r_2(method, h5.p1_2.r(accessor.r())) else i5.u_2(0, method)
            } else {
                // Static accessor methods are also only accepted on top-level properties.
                requireTopLevel(accessor)
                caller = if (h5.p1_2.D(accessor)) i5.t_2(method, false, h5.p1_2.r(accessor.r())) else i5.u_2(2, method)
            }
            return G2.a.s(accessor, caller, I4.z_2.q, false)
        }

        @JvmStatic
        fun requireTopLevel(accessor: h5.S0_2) {
            require(accessor.r().r is h5.A0_2) { "Only top-level properties are supported for now: $accessor" }
        }

        // Returns the first index in [pos, limit) holding a non-delimiter character
        // (or a delimiter when invert is set), or limit when there is none.
        @JvmStatic
        fun findDelimiterBoundary(input: String, pos: Int, limit: Int, invert: Boolean): Int {
            // Control characters other than tab, DEL and above, digits, letters and ':' count as
            // non-delimiters. For "12 Jan" from 0, the result is 0, or 2 with invert set.
            for (i in pos until limit) {
                val c = input[i]
                val isNonDelimiter = c < ' ' && c != '\t' || c >= '\u007f' || c in '0'..'9' ||
                    c in 'a'..'z' || c in 'A'..'Z' || c == ':'
                if (isNonDelimiter == !invert) {
                    return i
                }
            }
            return limit
        }
    }
}

// endregion
