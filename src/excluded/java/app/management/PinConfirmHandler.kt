package app.management

import app.data.model.RoomPricing

class PinConfirmHandler(
    val onConfirm: (String, String, Int, Int, Int, Int, Int, String) -> Unit,
    val room: RoomPricing,
    val userId: String,
    val beds: Int,
    val baths: Int,
    val guestLimit: Int,
    val nightlyPrice: Int,
    val cleaningFee: Int
) : (String) -> Unit {

    /**
     * Passes room.idValue, userId and the captured numbers, with the PIN as the final argument.
     */
    override fun invoke(pin: String) {
        onConfirm(
            room.idValue, userId, beds, baths, guestLimit, nightlyPrice, cleaningFee, pin
        )
    }
}
