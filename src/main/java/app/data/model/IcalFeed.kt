/*
 * Plain record linking a feed URL to a room, with a nullable sync time and error and an active
 * flag.
 */
package app.data.model

data class IcalFeed(
    val id: String,
    val roomId: String,
    val url: String,
    val sourceName: String,
    val lastSynced: String?,
    val lastError: String?,
    val isActive: Boolean
)
