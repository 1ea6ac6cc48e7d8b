/*
 * Invoking this suspends while the repository loads appointments, returning nothing.
 */
package app.salon.data

class LoadAppointmentsTask(
    private val repository: SalonRepositoryImpl,
) {
    suspend operator fun invoke() {
        repository.loadAppointments()
    }
}
