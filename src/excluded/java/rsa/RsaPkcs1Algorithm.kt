/*
 * RSA PKCS1 algorithm bound to a ProviderState. It reports RSA_PKCS1 as its id and hands out a
 * bound reference to the RsaPkcs1PublicKey constructor as its public key wrapper.
 */
package rsa

import algorithms.AlgorithmIds
import core.AlgorithmId
import core.CryptoAlgorithm
import functions.TwoArgFunction
import provider.ProviderState
import references.BoundFunctionReference

class RsaPkcs1Algorithm(
    state: ProviderState,
) : AlgorithmBase(state), CryptoAlgorithm {
    /**
     * Arity is 2 although the described constructor takes three parameters, because this algorithm
     * is bound as the first of them.
     */
    @JvmField
    val publicKeyFactory =
        KeyConstructorReference(
            2,
            this,
            RsaPkcs1PublicKey::class.java,
            "<init>",
            "<init>(Ldev/whyoleg/cryptography/providers/jdk/algorithms/JdkRsaPkcs1;Ljava/security/PublicKey;Ldev/whyoleg/cryptography/CryptographyAlgorithmId;)V",
            0,
            3
        )

    init {
        // Likewise, arity 3 covers a four-parameter Pkcs1PrivateKey constructor, with this
        // algorithm bound as its first argument.
        BoundFunctionReference(
            3,
            this,
            Pkcs1PrivateKey::class.java,
            "<init>",
            "<init>(Ldev/whyoleg/cryptography/providers/jdk/algorithms/JdkRsaPkcs1;Ljava/security/PrivateKey;Ldev/whyoleg/cryptography/CryptographyAlgorithmId;Ldev/whyoleg/cryptography/algorithms/RSA\$PKCS1\$PublicKey;)V",
            0,
            5
        )
        Pkcs1PairConstructor.INSTANCE
    }

    override fun publicKeyWrapper(): TwoArgFunction = publicKeyFactory

    override fun getId(): AlgorithmId {
        return AlgorithmIds.RSA_PKCS1
    }
}
