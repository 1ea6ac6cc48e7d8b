/*
 * RSA RAW algorithm on a ProviderState. It reports RSA_RAW as its id and offers a bound reference
 * to the RawPublicKey constructor as its public key wrapper.
 */
package rsa

import algorithms.AlgorithmIds
import core.AlgorithmId
import core.CryptoAlgorithm
import functions.TwoArgFunction
import provider.ProviderState
import references.BoundFunctionReference

class RsaRawAlgorithm(state: ProviderState) : AlgorithmBase(state), CryptoAlgorithm {
    /**
     * Arity 2 covers the PublicKey and AlgorithmId parameters, because this algorithm is bound as
     * the constructor's first parameter.
     */
    @JvmField
    val publicKeyFactory =
        KeyConstructorReference(
            2,
            this,
            RawPublicKey::class.java,
            "<init>",
            "<init>(Ldev/whyoleg/cryptography/providers/jdk/algorithms/JdkRsaRaw;Ljava/security/PublicKey;Ldev/whyoleg/cryptography/CryptographyAlgorithmId;)V",
            0,
            5
        )

    init {
        // The RawPrivateKey reference has arity 3 because this algorithm fills the first of its
        // four constructor parameters.
        BoundFunctionReference(
            3,
            this,
            RawPrivateKey::class.java,
            "<init>",
            "<init>(Ldev/whyoleg/cryptography/providers/jdk/algorithms/JdkRsaRaw;Ljava/security/PrivateKey;Ldev/whyoleg/cryptography/CryptographyAlgorithmId;Ldev/whyoleg/cryptography/algorithms/RSA\$RAW\$PublicKey;)V",
            0,
            7
        )
        RsaRawPairConstructor.INSTANCE
    }

    override fun publicKeyWrapper(): TwoArgFunction = publicKeyFactory

    override fun getId(): AlgorithmId {
        return AlgorithmIds.RSA_RAW
    }
}
