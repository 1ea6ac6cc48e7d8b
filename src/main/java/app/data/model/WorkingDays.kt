/*
 * Holds a weekly schedule: open weekdays, opening hours as HH:mm text, an optional break and a
 * per-month availability flag.
 */
package app.data.model

/**
 * Defaults to Monday through Friday, 09:00 to 19:00, no break, with twelve month flags all true.
 */
data class WorkingDays(
    // Keys are day indices 0..6, starting with Sunday
    val days: Map<Int, Boolean> = mapOf(
        0 to false,
        1 to true,
        2 to true,
        3 to true,
        4 to true,
        5 to true,
        6 to false
    ),
    val openTime: String = "09:00",
    val closeTime: String = "19:00",
    val breakStart: String? = null,
    val breakEnd: String? = null,
    val availableMonths: List<Boolean> = List(12) { true }
)
