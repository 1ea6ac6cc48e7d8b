/*
 * Serializable trial state; missing fields default to status "active" and no end time.
 */
package app.salon.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SalonTrialDto(
    val status: String = "active",
    @SerialName("trial_ends_at") val trialEndsAt: String? = null,
)
