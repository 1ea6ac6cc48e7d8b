package app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WorkingDaysDto(
    val days_open: List<Boolean>,
    val open_time: String,
    val close_time: String,
    val available_months: List<Boolean> = List(12) { true },
    val break_start: String? = null,
    val break_end: String? = null,
) {
    // Keys each day flag by its list position, so index 0 maps to the first entry; take(5) cuts a
    // time like "09:00:00" to "09:00", leaving shorter strings unchanged.
    fun toDomain() = WorkingDays(
        days = days_open.withIndex().associate { (i, open) -> i to open },
        openTime = open_time.take(5),
        closeTime = close_time.take(5),
        breakStart = break_start?.take(5),
        breakEnd = break_end?.take(5),
        availableMonths = available_months,
    )
}
