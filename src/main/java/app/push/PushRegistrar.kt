package app.push

import app.salon.data.SalonRepository
import com.google.firebase.messaging.FirebaseMessaging

/** Hands this device's push token to the salon (register_fcm_token). */
class PushRegistrar(private val sessionRepository: SalonRepository) {
    suspend fun register(platform: String) {
        val token = runCatching { FirebaseMessaging.getInstance().token }.getOrNull() ?: return
        sessionRepository.registerFcmToken(token, platform)
    }
}
