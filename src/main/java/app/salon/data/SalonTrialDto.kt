package app.salon.data

import kotlinx.serialization.Serializable

/**
 * Defaults let a payload missing status or trial_ends_at still decode.
 */
@Serializable
data class SalonTrialDto(
    val status: String = "active",
    val trial_ends_at: String? = null,
)
