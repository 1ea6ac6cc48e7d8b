/*
 * Pairs an FCM token and platform string with an optional salon id for serialization.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterFcmTokenParams(
    @SerialName("p_fcm_token") val fcmToken: String,
    @SerialName("p_salon_id") val salonId: String?,
    @SerialName("p_platform") val platform: String,
)
