/*
 * Function reference that builds a Pkcs1KeyPair from an RsaPkcs1PublicKey and a Pkcs1PrivateKey.
 * Its shared INSTANCE carries the reflective name and descriptor of that constructor.
 */
package rsa

import functions.TwoArgFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class Pkcs1PairConstructor(
    arity: Int,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), TwoArgFunction {

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Arguments of any other type throw ClassCastException before the pair is built.
        o as RsaPkcs1PublicKey
        o1 as Pkcs1PrivateKey
        return Pkcs1KeyPair(o, o1)
    }

    companion object {
        @JvmField
        val INSTANCE = Pkcs1PairConstructor(
            2,
            Pkcs1KeyPair::class.java,
            "<init>",
            "<init>(Ldev/whyoleg/cryptography/algorithms/RSA\$PKCS1\$PublicKey;Ldev/whyoleg/cryptography/algorithms/RSA\$PKCS1\$PrivateKey;)V",
            0
        )
    }
}
