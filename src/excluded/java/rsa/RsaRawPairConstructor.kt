/*
 * Two-argument function reference. Its INSTANCE carries reflective metadata that names
 * RawValueProvider as owner, with a constructor descriptor taking RAW public and private keys.
 */
package rsa

import functions.TwoArgFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class RsaRawPairConstructor(
    arity: Int,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), TwoArgFunction {

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Arguments must be a RawPublicKey and a RawPrivateKey; anything else throws
        // ClassCastException.
        o as RawPublicKey
        o1 as RawPrivateKey
        return RawValueProvider(0)
    }

    companion object {
        @JvmField
        val INSTANCE = RsaRawPairConstructor(
            2,
            RawValueProvider::class.java,
            "<init>",
            "<init>(Ldev/whyoleg/cryptography/algorithms/RSA\$RAW\$PublicKey;Ldev/whyoleg/cryptography/algorithms/RSA\$RAW\$PrivateKey;)V",
            0
        )
    }
}
