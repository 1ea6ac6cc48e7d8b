package app.data.model

import kotlinx.serialization.Serializable

/**
 * When available_months is absent, it defaults to twelve true flags, so every month counts as
 * available.
 */
@Serializable
data class WorkingDaysDto(
    val days_open: List<Boolean>,
    val open_time: String,
    val close_time: String,
    val available_months: List<Boolean> = List(12) { true },
    val break_start: String? = null,
    val break_end: String? = null,
) {
    // Day flags are keyed by list position, and absent break times stay null.
    fun toDomain() = WorkingDays(
        daysOpen = days_open.withIndex().associate { (i, open) -> i to open },
        openTime = StringFormatter.truncate(5, open_time),
        closeTime = StringFormatter.truncate(5, close_time),
        breakStart = break_start?.let { StringFormatter.truncate(5, it) },
        breakEnd = break_end?.let { StringFormatter.truncate(5, it) },
        availableMonths = available_months,
    )
}
