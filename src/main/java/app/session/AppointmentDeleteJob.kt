package app.session

internal class AppointmentDeleteJob(
    private val owner: BookingViewModel,
    private val value: String,
) {

    /**
     * Deletes the appointment identified by value through the repository.
     */
    suspend fun run() {
        owner.repository.deleteAppointment(value)
    }
}
