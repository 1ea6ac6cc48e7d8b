package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenith.app.data.model.RoomGuestSurchargeDto")
data class RoomGuestSurchargeDto(
    val guests_from: Int,
    val surcharge: Int,
) {
    /**
     * Positional: guests_from goes first and surcharge second, matching RoomGuestSurcharge's
     * constructor order.
     */
    fun toDomain() = RoomGuestSurcharge(guests_from, surcharge)
}
