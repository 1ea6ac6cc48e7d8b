package app.data.model

import kotlinx.datetime.LocalDate

object DateDiffUtil {

    // Dates are "year-month-day"; result is the number of days from startDate to endDate.
    fun daysBetween(startDate: String, endDate: String): Int {
        // Fewer than three parts or a non-numeric part throws; extra parts are ignored.
        val (startYear, startMonth, startDay) = startDate.split("-").map { it.toInt() }
        val (endYear, endMonth, endDay) = endDate.split("-").map { it.toInt() }
        // The result is negative when endDate is earlier.
        return (LocalDate(endYear, endMonth, endDay).toEpochDays() -
            LocalDate(startYear, startMonth, startDay).toEpochDays()).toInt()
    }
}
