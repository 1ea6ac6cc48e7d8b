package app.session

internal class AppointmentDeleteJob(
    private val owner: BookingViewModel,
    private val id: String,
) {

    /**
     * Deletes the appointment identified by id through the repository.
     */
    suspend fun run() {
        owner.repository.deleteAppointment(id)
    }
}
