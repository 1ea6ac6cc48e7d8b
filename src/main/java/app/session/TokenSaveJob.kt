package app.session

import app.salon.data.SalonRepository2

internal class TokenSaveJob(
    private val owner: BookingViewModel,
    private val value: String,
) {

    /**
     * Deletes the appointment identified by value through the repository.
     */
    suspend fun run() {
        (owner.repository as SalonRepository2).deleteAppointment(value)
    }
}
