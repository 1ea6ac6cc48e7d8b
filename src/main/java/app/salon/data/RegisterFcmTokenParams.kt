package app.salon.data

import kotlinx.serialization.Serializable

@Serializable
data class RegisterFcmTokenParams(
    val fcmToken: String,
    val salonId: String?,
    val platform: String,
)
