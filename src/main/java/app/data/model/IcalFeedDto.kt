package app.data.model

import kotlinx.serialization.Serializable

/**
 * toDomain passes arguments by position, so their order must match IcalFeed's constructor
 * parameters.
 */
@Serializable
data class IcalFeedDto(
    val id: String,
    val room_id: String,
    val url: String,
    val source_name: String = "Altro",
    val last_synced: String? = null,
    val last_error: String? = null,
    val is_active: Boolean = true
) {
    fun toDomain() = IcalFeed(
        id,
        room_id,
        url,
        source_name,
        last_synced,
        last_error,
        is_active
    )
}
