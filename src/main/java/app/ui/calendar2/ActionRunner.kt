/*
 * Wraps a callback and a nullable booking as a no-argument action; kind decides how the booking is
 * passed on when invoked.
 */
package app.ui.calendar2

import app.data.model.DailyBooking

class ActionRunner
(
    private val callback: (DailyBooking?) -> Unit,
    private val item: DailyBooking?,
    private val kind: Int,
) : () -> Unit {
    constructor(item: DailyBooking?, callback: (DailyBooking?) -> Unit) : this(callback, item, 2)

    override fun invoke() {
        when (kind) {
            // Kind 0 throws NullPointerException if item is null.
            0 -> callback(item!!)
            1 -> callback(item)
            // Only forwards an existing booking
            2 -> if (item != null) callback(item)
            else -> callback(item)
        }
    }
}
