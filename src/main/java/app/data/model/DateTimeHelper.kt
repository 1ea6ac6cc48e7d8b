/*
 * Works on ISO-8601 instant strings: shifts one by a number of minutes, or builds one from a local
 * date and time in a named zone.
 */
package app.data.model

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant

@OptIn(ExperimentalTime::class)
object DateTimeHelper {
  fun addMinutesToIso(iso: String, minutes: Int): String {
    // Minutes are turned into seconds as a Long, e.g. 90 gives 5400.
    val instant = Instant.parse(iso).plus(minutes * 60L, DateTimeUnit.SECOND)
    return instant.toString()
  }

  fun combineDateTime(date: String, time: String, salonTimezone: String): String {
    // A five-character time like 09:30 becomes 09:30:00.
    val normalizedTime = if (time.length == 5) "$time:00" else time
    val localDate = LocalDate.parse(date)
    val localTime = LocalTime.parse(normalizedTime)
    val localDateTime = LocalDateTime(localDate, localTime)
    return localDateTime.toInstant(TimeZone.of(salonTimezone)).toString()
  }
}
