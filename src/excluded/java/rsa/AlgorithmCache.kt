/*
 * Looks up, or creates, the entry for an algorithm name in the provider state's shared cache map,
 * so that concurrent callers end up holding the same entry.
 */
package rsa

import keycache.CacheEntry
import keycache.CachedEntry
import keycache.EntryFactory
import provider.ProviderState
import core.AlgorithmId
import core.CryptoAlgorithm
import java.util.concurrent.ConcurrentHashMap

class AlgorithmCache : CryptoAlgorithm {

    constructor(
        state: ProviderState,
        algorithmName: String?,
        algorithmId: AlgorithmId,
    ) {
        val caches = state.caches as ConcurrentHashMap<String?, Any?>
        var entry = caches.get(algorithmName)
        if (entry == null) {
            val factory = EntryFactory(algorithmName, 1)
            val created = CachedEntry(factory)
            // putIfAbsent returns any entry another thread stored first, so only a null result
            // means the newly created entry was kept.
            entry = caches.putIfAbsent(algorithmName, created)
            if (entry == null) {
                entry = created
            }
        }
        entry as CacheEntry
    }

    constructor()
}
