package app.util

import app.data.model.MONTH_NAMES
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.number
import kotlinx.datetime.todayIn

/** Calendar arithmetic on "yyyy-MM-dd" days, in the device's time zone. */
@OptIn(ExperimentalTime::class)
object DateRanges {
    /** A month of a year; month is 1 for January. */
    data class Period(val year: Int, val month: Int)

    val monthNames: List<String> = MONTH_NAMES

    /** Monday first, as the month grids are drawn. */
    val weekdayLabels = listOf("Lun", "Mar", "Mer", "Gio", "Ven", "Sab", "Dom")

    private fun today() = Clock.System.todayIn(TimeZone.currentSystemDefault())

    /** 0 = Sunday, 1 = Monday ... 6 = Saturday, as WorkingDays keys the days. */
    fun dayOfWeek(year: Int, month: Int, day: Int): Int = LocalDate(year, month, day).dayOfWeek.isoDayNumber % 7

    fun daysInMonth(year: Int, month: Int): Int {
        val first = LocalDate(year, month, 1)
        val next = if (month == 12) LocalDate(year + 1, 1, 1) else LocalDate(year, month + 1, 1)
        return (next.toEpochDays() - first.toEpochDays()).toInt()
    }

    fun formatDate(year: Int, month: Int, day: Int): String = LocalDate(year, month, day).toString()

    /** A "yyyy-MM-dd" day as the screens title it: "2026-03-05" gives "5 Marzo 2026". */
    fun formatDate(date: String): String = LocalDate.parse(date).let { "${it.day} ${monthNames[it.month.number - 1]} ${it.year}" }

    fun dateKey(year: Int, month: Int, day: Int): String = formatDate(year, month, day)

    /** "yyyy-MM" of today. */
    fun currentMonthKey(): String = today().toString().take(7)

    fun currentPeriod(): Period = today().let { Period(it.year, it.month.number) }

    fun currentDay(): Int = today().day
}
