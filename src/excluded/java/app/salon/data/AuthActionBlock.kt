/*
 * Adapts three auth callbacks to one function type, picking the branch by kind and passing the two
 * stored strings along with the callback's argument.
 */
package app.salon.data

import io.github.jan.supabase.auth.AuthImpl
import io.github.jan.supabase.auth.providers.builtin.Email
import kotlinx.serialization.json.JsonObjectBuilder

/** Auth callbacks chosen by [kind]: 0 fills in e-mail sign-in config, 1 and others build JSON bodies. */
class AuthActionBlock(
    val kind: Int,
    val firstArg: String,
    val secondArg: String,
) : (Any?) -> Any? {
    /**
     * The argument must match the chosen branch's type, or the cast throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val cfg = arg as Email.Config
            cfg.email = firstArg
            cfg.password = secondArg
            // Unit is returned explicitly so the when expression yields an Any? value.
            Unit
        }
        1 -> AuthImpl.j(
            firstArg,
            secondArg,
            arg as JsonObjectBuilder,
        )
        else -> AuthImpl.g(
            firstArg,
            secondArg,
            arg as JsonObjectBuilder,
        )
    }
}
