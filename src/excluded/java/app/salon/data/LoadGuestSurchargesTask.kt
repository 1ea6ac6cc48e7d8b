/*
 * Invoking this suspends while the repository loads guest surcharges, returning nothing.
 */
package app.salon.data

class LoadGuestSurchargesTask(
    private val repository: SalonRepositoryImpl,
) {
    suspend operator fun invoke() {
        repository.loadGuestSurcharges()
    }
}
