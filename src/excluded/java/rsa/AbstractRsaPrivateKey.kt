/*
 * Base for RSA private keys; both constructors pass 5 to TaggedObject and keep neither argument.
 */
package rsa

import core.AlgorithmId
import support.TaggedObject
import java.security.PrivateKey

abstract class AbstractRsaPrivateKey : TaggedObject {

    constructor(key: PrivateKey, curve: String) : super(5)

    constructor(key: PrivateKey, digest: AlgorithmId) : super(5)
}
