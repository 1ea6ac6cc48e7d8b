/*
 * A bound property reference whose get() reads from its receiver according to kind. Kind 1 returns
 * the receiver's simple class name, and every other kind returns the value of the receiver cast to
 * State. invoke() delegates to get(), and getGetter() goes through the superclass's reflected
 * object.
 */
package app.compose.lazy

import androidx.compose.runtime.State
import kotlin.jvm.internal.J_2

class ReceiverPropertyRef(
    flags: Int,
    val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.D_2(receiver, owner, name, signature, flags), e5.r_2 {
    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as State<*>).value
            1 -> receiver.javaClass.simpleName
            2 -> (receiver as State<*>).value
            else -> (receiver as State<*>).value
        }
    }

    override fun getGetter(): e5.q_2 {
        return (super.getReflected() as e5.r_2).getGetter()
    }

    override fun invoke(): Any? {
        return get()
    }

    override fun computeReflected(): e5.c_2 {
        return J_2.a.g(this)
    }
}
