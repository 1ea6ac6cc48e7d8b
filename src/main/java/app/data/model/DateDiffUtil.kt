package app.data.model

import datetime.CalendarDate

object DateDiffUtil {

    // Dates are "year-month-day"; result is the number of days from startDate to endDate.
    fun daysBetween(startDate: String, endDate: String): Int {
        // Fewer than three parts or a non-numeric part throws; extra parts are ignored.
        val (startYear, startMonth, startDay) = startDate.split("-").map { it.toInt() }
        val (endYear, endMonth, endDay) = endDate.split("-").map { it.toInt() }
        // The result is negative when endDate is earlier.
        return (CalendarDate(endYear, endMonth, endDay).date.toEpochDay() -
            CalendarDate(startYear, startMonth, startDay).date.toEpochDay()).toInt()
    }
}
