/*
 * Passes each token Firebase Messaging issues to registerPushToken on a coroutine, so onNewToken
 * returns without waiting for the registration.
 */
package app.push

import app.salon.data.SalonRepository
import app.session.registerPushToken
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** Receives push tokens; a new token is registered for the signed-in salon. */
class ZenithFirebaseService : FirebaseMessagingService() {
    val salonRepository: SalonRepository by inject()
    /**
     * With a SupervisorJob, one failed registration does not cancel the scope for later tokens.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        scope.launch { registerPushToken(token) }
    }
}
