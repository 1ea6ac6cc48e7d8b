package app.management

class PinSubmitForwarder(
    val onSubmit: (String, Int, Int, Int, Int, Int, String) -> Unit,
    val roomId: String,
    val maxGuests: Int,
    val rooms: Int,
    val bathrooms: Int,
    val floor: Int,
    val area: Int
) : (String) -> Unit {

    /**
     * The PIN is always passed last, after the fixed room values.
     */
    override fun invoke(pin: String) {
        onSubmit(
            roomId, maxGuests, rooms, bathrooms, floor, area, pin
        )
    }
}
