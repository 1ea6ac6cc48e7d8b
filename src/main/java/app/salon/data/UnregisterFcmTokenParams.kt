/*
 * Holds an FCM token to unregister, serialized under the key p_fcm_token.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnregisterFcmTokenParams(
    @SerialName("p_fcm_token") val fcmToken: String,
)
