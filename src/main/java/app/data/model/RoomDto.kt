/*
 * Carries a room as decoded by kotlinx.serialization and converts it to the domain Room, filling
 * gaps from nullable fields.
 */
package app.data.model

import kotlinx.serialization.Serializable

/**
 * Property names act as the serialized keys, so renaming a snake_case field changes what input it
 * reads; is_active falls back to true when absent.
 */
@Serializable
data class RoomDto(
    val id: String,
    val name: String,
    val role: String,
    val avatar: String,
    val color: String,
    val min_guests: Int? = null,
    val max_guests: Int? = null,
    val min_nights: Int? = null,
    val price_per_night: Int? = null,
    val cleaning_fee: Int? = null,
    val is_active: Boolean = true,
) {
    /**
     * Absent limits become 1–2 guests and 1 night, absent prices 0; role is dropped.
     */
    fun toDomain() = Room(
        id               = id,
        name             = name,
        color            = color,
        avatar           = avatar,
        minGuests        = min_guests ?: 1,
        maxGuests        = max_guests ?: 2,
        minNights        = min_nights ?: 1,
        pricePerNight    = price_per_night ?: 0,
        cleaningFee      = cleaning_fee ?: 0,
        isActive         = is_active,
    )
}
