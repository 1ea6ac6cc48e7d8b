/*
 * Wraps one captured target and a kind number into an X4.a whose invoke() casts the target for
 * that kind and runs a single short step. That step returns one of the target's values, builds an
 * object or message from it, or tells it to close, send or clean up. Kinds 0 to 28 each have a
 * branch, and any other kind reaches the else branch, which treats the target as n7.j_2. Nothing
 * is stored between calls.
 */
package app.compose.lazy

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import com.google.android.gms.internal.measurement.K1_2
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import java.io.IOException
import java.io.InputStream

/**
 * A target whose type does not match the kind fails with ClassCastException at the cast.
 */
class SwitchTask(val target: Any?, val kind: Int) : X4.a {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as B.D_2).g().n
            // Kinds 1 and 20 return the target itself, null included.
            1 -> return target as j0.c_2?
            2 -> return F.D0_2(target as w.v0_2, 0.0f)
            3 -> return (target as F.d0_2).d()
            4 -> return kotlin.jvm.internal.t_2.h(target as Array<Any?>)
            5 -> return (target as Iterable<*>).iterator()
            6 -> return (target as M.f_2).I()
            7 -> {
                (target as I.g).close()
                return Unit
            }
            8 -> {
                val pendingIntent = (target as RemoteAction).actionIntent
                // Below API 34 the intent is sent without options. From 34 on it is sent with a
                // bundle built from ActivityOptions.makeBasic(). Both paths catch
                // CanceledException and log it instead of throwing.
                try {
                    if (Build.VERSION.SDK_INT < 34) {
                        pendingIntent.send()
                    } else {
                        pendingIntent.send(E0.k0_2.h(ActivityOptions.makeBasic()).toBundle())
                    }
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                }
                return Unit
            }
            9 -> {
                val node: d0.q_2 = target as L.l_2
                // When node.D is false, the fixed value I.c_2.b is returned and L.i.b is not
                // called.
                return if (node.D) L.i.b(node) else I.c_2.b
            }
            10 -> {
                val context = ((target as O.p_2).s as View).context
                // The literal is the Context.INPUT_METHOD_SERVICE name, so the system service is
                // looked up through the view's context.
                return context.getSystemService("input_method") as InputMethodManager
            }
            11 -> return BaseInputConnection((target as O.x_2).a_2, false)
            12 -> {
                val node = target as P.h_2
                // O is cleared before the three D0.l_2 calls, which run in the order m, l, k. The
                // branch then returns true.
                node.O = null
                D0.l_2.m(node)
                D0.l_2.l(node)
                D0.l_2.k(node)
                return true
            }
            13 -> return "Unexpected end of input: yet to parse " + (target as R6.g).b()
            14 -> return Q1.a.o(
                StringBuilder("Unexpected end of input: yet to parse '"),
                (target as R6.p_2).a_2,
                '\''
            )
            15 -> {
                val owner: androidx.lifecycle.u_2 = target as U1.g
                owner.lifecycle.a(U1.b_2(owner, 0))
                return Unit
            }
            16 -> {
                D0.l_2.k(target as V.a)
                return Unit
            }
            17 -> {
                (target as W.K0_2).u.invoke()
                return Unit
            }
            18 -> {
                val keyBinder = target as X.l0_2
                // K1_2.H is applied to two X.m0_2 values and the binder's current result, and that
                // result is wrapped in a1.f_2.
                val lastKey = K1_2.H(X.m0_2.d, X.m0_2.e, keyBinder.invoke())
                return a1.f_2(lastKey)
            }
            19 -> return (target as W.b2_2).c
            20 -> return target as List<*>?
            21 -> {
                val b = target as Y0.b_2
                // Null is returned when the value in b.s equals the constant or j0.e.e reports
                // true for it. Otherwise that value is mapped through b.q.b.
                return if ((b.s.value as j0.e).a == 9205357640488583168L || j0.e.e((b.s.value as j0.e).a)) null else b.q.b((b.s.value as j0.e).a)
            }
            22 -> return SnapshotStateObserver.a(target as SnapshotStateObserver)
            23 -> return androidx.lifecycle.O_2.f(target as androidx.lifecycle.X_2)
            24 -> return b.B_2(target as b.D_2)
            25 -> {
                val source = target as r4.e
                val provider = source as f4.n_2
                // When provider.a equals 0, the stored object is returned as it is. Any other
                // value treats it as an InputStream, wraps it with T6.b_2 and passes that with
                // J6.d_2.r to D4.e.
                val input: io.ktor.utils.io.t_2 = when (provider.a) {
                    0 -> provider.d as io.ktor.utils.io.t_2
                    else -> {
                        val inputStream = provider.d as InputStream
                        // These reads are not used further.
                        val dispatcher = C6.L_2.a
                        val context = J6.d_2.r
                        val pool = E4.b_2.a
                        val bufferSize = T6.c_2.a
                        val rawSource = T6.b_2(inputStream)
                        D4.e(rawSource, context)
                    }
                }
                return input
            }
            26 -> {
                val connection = target as e7.o_2
                try {
                    connection.M.u(2, false, 0)
                } catch (e: IOException) {
                    // An IOException is not rethrown. Instead connection.c receives PROTOCOL_ERROR
                    // for both codes plus the exception, and Unit is returned either way.
                    val errorCode = e7.b_2.PROTOCOL_ERROR
                    connection.c(errorCode, errorCode, e)
                }
                return Unit
            }
            27 -> {
                val reference = target as kotlin.jvm.internal.u_2
                // The safe cast yields null when q is not a v_2, and the branch then returns null
                // without calling findJavaDeclaration.
                val declarationHolder = reference.q as? kotlin.jvm.internal.v_2
                return declarationHolder?.findJavaDeclaration()
            }
            28 -> {
                val descriptor = target as SerialDescriptorImpl
                return SerialDescriptorImpl.a(descriptor)
            }
            else -> {
                val node = target as n7.j_2
                Y6.d_2.b(node)
                return Unit
            }
        }
    }
}
