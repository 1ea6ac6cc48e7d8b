/*
 * PKCS1 public key that keeps its owning algorithm and passes key and digest to PublicKeyBase.
 */
package rsa

import algorithms.Pkcs1PublicKeyApi
import core.AlgorithmId
import java.security.PublicKey

class RsaPkcs1PublicKey(
    @JvmField val owner: RsaPkcs1Algorithm?,
    key: PublicKey,
    digest: AlgorithmId,
) : PublicKeyBase(key, digest), Pkcs1PublicKeyApi
