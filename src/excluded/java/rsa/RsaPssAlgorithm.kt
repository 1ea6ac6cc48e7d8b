/*
 * RSA PSS algorithm on a ProviderState. It reports RSA_PSS as its id and offers a bound reference
 * to the PssPublicKey constructor as its public key wrapper.
 */
package rsa

import algorithms.AlgorithmIds
import core.AlgorithmId
import core.CryptoAlgorithm
import functions.TwoArgFunction
import provider.ProviderState
import references.BoundFunctionReference

class RsaPssAlgorithm(state: ProviderState) : AlgorithmBase(state), CryptoAlgorithm {
    /**
     * Arity 2 covers the PublicKey and AlgorithmId parameters, because this algorithm is bound as
     * the constructor's first parameter.
     */
    @JvmField
    val publicKeyFactory =
        KeyConstructorReference(
            2,
            this,
            PssPublicKey::class.java,
            "<init>",
            "<init>(Ldev/whyoleg/cryptography/providers/jdk/algorithms/JdkRsaPss;Ljava/security/PublicKey;Ldev/whyoleg/cryptography/CryptographyAlgorithmId;)V",
            0,
            4
        )

    init {
        // The PssPrivateKey reference has arity 3 because this algorithm fills the first of its
        // four constructor parameters.
        BoundFunctionReference(
            3,
            this,
            PssPrivateKey::class.java,
            "<init>",
            "<init>(Ldev/whyoleg/cryptography/providers/jdk/algorithms/JdkRsaPss;Ljava/security/PrivateKey;Ldev/whyoleg/cryptography/CryptographyAlgorithmId;Ldev/whyoleg/cryptography/algorithms/RSA\$PSS\$PublicKey;)V",
            0,
            6
        )
        RsaPssPairConstructor.INSTANCE
    }

    override fun publicKeyWrapper(): TwoArgFunction = publicKeyFactory

    override fun getId(): AlgorithmId {
        return AlgorithmIds.RSA_PSS
    }
}
