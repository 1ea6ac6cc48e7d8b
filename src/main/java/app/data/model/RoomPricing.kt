/*
 * Holds one room's nightly price for a span bounded by month and day pairs.
 */
package app.data.model

data class RoomPricing(
    val id: String,
    val roomId: String,
    val label: String,
    val monthFrom: Int,
    val dayFrom: Int,
    val monthTo: Int,
    val dayTo: Int,
    val pricePerNight: Int,
)
