package app.salon.data

import kotlinx.serialization.Serializable

@Serializable
data class UnregisterFcmTokenParams(val fcmToken: String)
