/*
 * Salon identity, timezone and booking mode, mapped from JSON.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing status or trial_ends_at keys decode to their defaults.
 */
@Serializable
data class SalonContextDto(
    val id: String,
    val name: String,
    val slug: String,
    val timezone: String,
    @SerialName("booking_mode") val bookingMode: String,
    val status: String = "active",
    @SerialName("trial_ends_at") val trialEndsAt: String? = null,
)
