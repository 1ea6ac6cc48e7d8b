/*
 * Returns one value per call, picked by id from a fixed set of branches: a state object, a color
 * holder, java.time formatters, format objects assembled from builders, drawable resource
 * descriptors and kotlinx.serialization serializers. Each format branch follows one pattern:
 * create a structure with P6.c_2(0, false), wrap it in a builder, append steps to it, build a P6.e
 * and wrap that in a result type. Several branches only read a composition local and return null.
 * Id 4 throws instead of returning anything.
 */
package app.compose.lazy

import C6.L_2

import M6.J_2

import N6.O_2
import N6.Z
import N6.a0
import N6.k0_2
import N6.l0_2

import Q.T
import Q.v0_2

import androidx.compose.runtime.ProvidableCompositionLocal

import k0.P_2

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** Builds one of several shared default values, formats or serializers, chosen by [id]. */
class ServiceFactory(val id: Int) : () -> Any? {

    /**
     * Needed because the SealedClassSerializer and ContextualSerializer constructors used below
     * are marked internal or experimental in kotlinx.serialization.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(): Any? {
        // Every id not matched below, including negative ones and any above 28, falls to the else
        // branch and gets the DateTimeUnit serializer.
        when (id) {
            0 -> return DefaultState(0, 0)
            1 -> {
                val color = k0.y_2.c(1308617531)
                return P_2(color)
            }
            2 -> {
                // Only reads the composition local; there is no value to return.
                val local: ProvidableCompositionLocal<*> = F.n_2.a
                return null
            }
            3 -> {
                val providers = I4.u_2.a1(H3.d_2())
                // With two or more providers this fails at once. With zero or one provider, the
                // check on the next step decides the outcome.
                if (providers.size > 1) {
                    throw IllegalStateException("Multiple default JDK security providers found: $providers")
                }
                // A discovered provider does not fit the expected type.
                if (I4.u_2.T0(providers) != null) {
                    throw ClassCastException()
                }
                // Reached only when no more than one provider was found and T0 returned null for
                // that list.
                return H3.b_2()
            }
            // Callers must not ask for id 4. It never yields a value, so any lazy holder using it
            // fails on first access.
            4 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            5 -> {
                val local: ProvidableCompositionLocal<*> = L1.a.a
                return null
            }
            6 -> {
                val local: ProvidableCompositionLocal<*> = M.h_2.a
                return null
            }
            // Ids 7 to 9 all parse case-insensitively. Ids 7 and 9 pass the builder through C_2.B
            // or C_2.D before building, while id 8 only appends an offset id such as "+01:00" or
            // "Z".
            7 -> return M6.C_2.B(M6.C_2.p().parseCaseInsensitive()).toFormatter()
            8 -> return M6.C_2.p().parseCaseInsensitive().appendOffsetId().toFormatter()
            9 -> return M6.C_2.D(M6.C_2.p().parseCaseInsensitive()).toFormatter()
            10 -> return J_2.a()
            11 -> {
                val structure = P6.c_2(0, false)
                val builder = N6.x_2(structure)
                // Ids 11, 12 and 18 share these steps. Id 11 puts '-' between each pair, so the
                // output reads as three hyphen-separated parts.
                N6.n_2.h(builder)
                A1.a.k(builder, '-')
                N6.n_2.d(builder)
                A1.a.k(builder, '-')
                N6.l_2.e(builder)
                val format: P6.e = builder.build()
                return N6.y_2(format)
            }
            12 -> {
                val structure = P6.c_2(0, false)
                val builder = N6.x_2(structure)
                // Same three steps as id 11 but with no separators, so the fields follow each
                // other directly.
                N6.n_2.h(builder)
                N6.n_2.d(builder)
                N6.l_2.e(builder)
                val format: P6.e = builder.build()
                return N6.y_2(format)
            }
            13 -> {
                val step = FormatStep(13)
                val structure = P6.c_2(0, false)
                val builder: N6.b_2 = N6.A_2(structure)
                // Here all steps come from FormatStep(13) rather than being appended in this
                // branch.
                step.invoke(builder)
                val format: P6.e = builder.build()
                return N6.B_2(format)
            }
            14 -> {
                val structure = P6.c_2(0, false)
                val builder = N6.D_2(structure)
                val zero = O_2.ZERO
                // The same ZERO value is passed to both field constructors, and ':' separates the
                // two fields.
                val leadingField = N6.r_2(zero)
                builder.g(P6.d_2(leadingField))
                A1.a.k(builder, ':')
                val trailingField = N6.G_2(zero)
                builder.g(P6.d_2(trailingField))
                // Calls A1.a.i with an array holding FormatStep(16) and, as a separate argument,
                // FormatStep(17).
                A1.a.i(builder, arrayOf(FormatStep(16)), FormatStep(17))
                val format: P6.e = builder.build()
                return N6.E_2(format)
            }
            15 -> {
                val structure = P6.c_2(0, false)
                val builder: N6.b_2 = Z(structure)
                A1.a.i(builder, arrayOf(FormatStep(21)), FormatStep(22))
                val format: P6.e = builder.build()
                return a0(format)
            }
            16 -> {
                val structure = P6.c_2(0, false)
                val builder: N6.b_2 = Z(structure)
                // Matches id 15 except for the step ids handed to A1.a.i.
                A1.a.i(builder, arrayOf(FormatStep(23)), FormatStep(24))
                val format: P6.e = builder.build()
                return a0(format)
            }
            17 -> {
                val structure = P6.c_2(0, false)
                val builder = Z(structure)
                Z.j(builder)
                // No A1.a.i step here. The builder gets only Z.j and then Z.k.
                Z.k(builder)
                val format: P6.e = builder.build()
                return a0(format)
            }
            18 -> {
                val structure = P6.c_2(0, false)
                // Uses the k0_2/l0_2 pair and omits the l_2.e step that id 11 appends, leaving two
                // hyphen-joined parts.
                val builder = k0_2(structure)
                N6.n_2.h(builder)
                A1.a.k(builder, '-')
                N6.n_2.d(builder)
                val format: P6.e = builder.build()
                return l0_2(format)
            }
            19 -> {
                val local: ProvidableCompositionLocal<*> = O1.a.a
                return null
            }
            20 -> {
                val serializers = arrayOf<KSerializer<*>>()
                // Arguments follow the constructor order: class, fallback serializer O3.i.d, then
                // an empty array because no type-argument serializers are supplied.
                return ContextualSerializer(O3.c_2::class, O3.i.d, serializers)
            }
            21 -> {
                // Reads L_2.a before handing out the shared instance.
                val current: J6.e = L_2.a
                return J6.d_2.r
            }
            22 -> {
                val local: ProvidableCompositionLocal<*> = T.a
                return null
            }
            23 -> return v0_2.b
            24 -> {
                // Ids 24 to 27 differ only in the resource path and the "drawable:" id string
                // paired with it.
                val items = f5.d_2.K(q7.v_2("composeResources/zenithapp.composeapp.generated.resources/drawable/compose-multiplatform.xml"))
                return q7.f_2("drawable:compose_multiplatform", items)
            }
            25 -> {
                val items = f5.d_2.K(q7.v_2("composeResources/zenithapp.composeapp.generated.resources/drawable/ic_role_admin.xml"))
                return q7.f_2("drawable:ic_role_admin", items)
            }
            26 -> {
                val items = f5.d_2.K(q7.v_2("composeResources/zenithapp.composeapp.generated.resources/drawable/ic_staff.xml"))
                return q7.f_2("drawable:ic_staff", items)
            }
            27 -> {
                val items = f5.d_2.K(q7.v_2("composeResources/zenithapp.composeapp.generated.resources/drawable/ic_whatsapp.xml"))
                return q7.f_2("drawable:ic_whatsapp", items)
            }
            28 -> {
                val baseClass = M6.d_2::class
                val subclasses = arrayOf(M6.f_2::class, M6.h_2::class)
                // Matched to the subclasses by index, so M6.f_2 uses S6.d_2.a_2 and M6.h_2 uses
                // S6.i.a_2. SealedClassSerializer rejects arrays of different lengths.
                val subclassSerializers = arrayOf<KSerializer<*>>(S6.d_2.a_2, S6.i.a_2)
                return SealedClassSerializer(
                    "kotlinx.datetime.DateTimeUnit.DateBased",
                    baseClass,
                    subclasses,
                    subclassSerializers
                )
            }
            else -> {
                val baseClass = M6.k_2::class
                val subclasses = arrayOf(M6.f_2::class, M6.h_2::class, M6.j_2::class)
                // Extends the id 28 pairing with M6.j_2 and S6.j_2.a_2 as a third entry. The two
                // serializers also get distinct serial names.
                val subclassSerializers = arrayOf<KSerializer<*>>(S6.d_2.a_2, S6.i.a_2, S6.j_2.a_2)
                return SealedClassSerializer(
                    "kotlinx.datetime.DateTimeUnit",
                    baseClass,
                    subclasses,
                    subclassSerializers
                )
            }
        }
    }
}
