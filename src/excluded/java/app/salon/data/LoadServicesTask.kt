/*
 * Invoking this suspends while the repository loads services, returning nothing.
 */
package app.salon.data

class LoadServicesTask(
    private val repository: SalonRepositoryImpl,
) {
    suspend operator fun invoke() {
        repository.loadServices()
    }
}
