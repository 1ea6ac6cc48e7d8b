/*
 * Maps a status string onto SubscriptionStatus.
 */
package app.data.model

fun parseStatus(value: String?): SubscriptionStatus {
    // Matching is exact and case-sensitive, so null, unknown or differently cased text such as
    // "Active" yields TRIAL.
    return when (value) {
        "trial" -> SubscriptionStatus.TRIAL
        "active" -> SubscriptionStatus.ACTIVE
        "expired" -> SubscriptionStatus.EXPIRED
        "suspended" -> SubscriptionStatus.SUSPENDED
        else -> SubscriptionStatus.TRIAL
    }
}
