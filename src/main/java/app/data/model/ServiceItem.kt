package app.data.model

/** A bookable service: price in whole euros, duration in minutes, colour as "#RRGGBB". */
data class ServiceItem(
    val id: String,
    val name: String,
    val color: String,
    val price: Int,
    val durationMin: Int,
)
