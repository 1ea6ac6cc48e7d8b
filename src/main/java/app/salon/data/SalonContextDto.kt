package app.salon.data

import kotlinx.serialization.Serializable

/**
 * Payloads without status decode as "active"; a missing trial_ends_at decodes as null.
 */
@Serializable
data class SalonContextDto(
    val id: String,
    val name: String,
    val slug: String,
    val timezone: String,
    val booking_mode: String,
    val status: String = "active",
    val trial_ends_at: String? = null,
)
