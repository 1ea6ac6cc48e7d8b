/*
 * Enumerates exactly two period kinds, HOURLY and DAILY.
 */
package app.data.model

enum class PeriodType {
    HOURLY,
    DAILY,
}
