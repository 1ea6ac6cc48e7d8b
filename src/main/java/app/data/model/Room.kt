/*
 * Holds a room's color, avatar, guest and night limits, nightly price, cleaning fee and active
 * flag.
 */
package app.data.model

data class Room(
    val id: String,
    val name: String,
    val color: String,
    val avatar: String,
    val minGuests: Int = 1,
    val maxGuests: Int,
    val minNights: Int = 1,
    val pricePerNight: Int,
    val cleaningFee: Int = 0,
    val isActive: Boolean = true
)
