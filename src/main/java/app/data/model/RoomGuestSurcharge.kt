package app.data.model

/**
 * Extra charge applied when a stay has at least [guestsFrom] guests.
 */
data class RoomGuestSurcharge(
    val guestsFrom: Int,
    val surcharge: Int,
)
