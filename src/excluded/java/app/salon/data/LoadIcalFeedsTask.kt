/*
 * Invoking this suspends while the repository loads iCal feeds, returning nothing.
 */
package app.salon.data

class LoadIcalFeedsTask(
    private val repository: SalonRepositoryImpl,
) {
    suspend operator fun invoke() {
        repository.loadIcalFeeds()
    }
}
