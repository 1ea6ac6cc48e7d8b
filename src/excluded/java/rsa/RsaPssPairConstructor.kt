/*
 * Two-argument function reference. Its INSTANCE carries reflective metadata that names
 * ConfigValueProvider as owner, with a constructor descriptor taking PSS public and private keys.
 */
package rsa

import functions.TwoArgFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class RsaPssPairConstructor(
    arity: Int,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), TwoArgFunction {

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Arguments must be a PssPublicKey and a PssPrivateKey; anything else throws
        // ClassCastException.
        o as PssPublicKey
        o1 as PssPrivateKey
        return ConfigValueProvider(0)
    }

    companion object {
        @JvmField
        val INSTANCE = RsaPssPairConstructor(
            2,
            ConfigValueProvider::class.java,
            "<init>",
            "<init>(Ldev/whyoleg/cryptography/algorithms/RSA\$PSS\$PublicKey;Ldev/whyoleg/cryptography/algorithms/RSA\$PSS\$PrivateKey;)V",
            0
        )
    }
}
