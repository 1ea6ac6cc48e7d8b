/*
 * Derives trial countdown and expiry checks from a subscription status and an optional trial end
 * instant, reading the system clock on every call.
 */
package app.data.model

import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
data class TrialInfo(
    val status: SubscriptionStatus,
    val trialEndsAt: Instant?
) {

    fun getRemainingDays(): Long? {
        return if (status == SubscriptionStatus.TRIAL && trialEndsAt != null) {
            val now = Clock.System.now()
            val duration = trialEndsAt - now
            // An end already passed gives a negative count, which is clamped to 0.
            val days = duration.toLong(DurationUnit.DAYS)
            if (days < 0) 0L else days
        } else {
            null
        }
    }

    fun isTrialEndingSoon(): Boolean {
        // A missing end instant makes the day count null, so 99 keeps it from counting as ending
        // soon.
        return status == SubscriptionStatus.TRIAL && (getRemainingDays() ?: 99L) <= 7
    }

    fun isActive(): Boolean {
        return status == SubscriptionStatus.ACTIVE
    }

    fun isExpired(): Boolean {
        return status == SubscriptionStatus.EXPIRED ||
                (status == SubscriptionStatus.TRIAL && trialEndsAt?.let { it < Clock.System.now() } == true)
    }
}
