/*
 * Declares the suspending operations on salon data: appointments and daily bookings, services,
 * employees, rooms with their seasonal pricing, guest surcharges and iCal feeds, working days and
 * the set of available months. Most admin operations take adminId and adminPin before their own
 * arguments. The service calls, createAppointment, insertAppointment and deleteAppointment take no
 * credentials. Nearly every call reports failure as a Result<Unit> value; clearState,
 * deleteAppointment and subscribeRealtime return Unit instead.
 */
package app.salon.data

import app.data.model.Appointment
import app.data.model.ServiceItem
import app.data.model.DailyBooking
import app.data.model.WorkingDays

/**
 * The salon data operations the screens and jobs call; SalonDataRepository implements them against
 * Supabase.
 */
interface SalonDataSource {
    suspend fun clearState()
    suspend fun updateAvailableMonths(adminId: String, adminPin: String, months: List<Boolean>): Result<Unit>
    suspend fun updateEmployee(adminId: String, adminPin: String, employeeId: String, name: String, role: String, avatar: String, color: String, email: String): Result<Unit>
    /**
     * minGuests, minNights and cleaningFee can only be set here, because createRoom takes only
     * maxGuests and pricePerNight among the room numbers.
     */
    suspend fun updateRoom(adminId: String, adminPin: String, roomId: String, name: String, color: String, avatar: String, minGuests: Int, maxGuests: Int, minNights: Int, pricePerNight: Int, cleaningFee: Int): Result<Unit>
    /**
     * The pricing period is given as month and day pairs with no year.
     */
    suspend fun updateRoomPricing(adminId: String, adminPin: String, pricingId: String, label: String, monthFrom: Int, dayFrom: Int, monthTo: Int, dayTo: Int, price: Int): Result<Unit>
    suspend fun updateService(service: ServiceItem): Result<Unit>
    suspend fun updateWorkingDays(workingDays: WorkingDays, adminId: String, adminPin: String): Result<Unit>
    /**
     * An entry is identified by roomId and guestsFrom, the same pair removeGuestSurcharge takes to
     * delete it.
     */
    suspend fun upsertGuestSurcharge(adminId: String, adminPin: String, roomId: String, guestsFrom: Int, surcharge: Int): Result<Unit>
    suspend fun createAppointment(appointment: Appointment): Result<Unit>
    /**
     * Takes a DailyBooking, while createAppointment takes an Appointment.
     */
    suspend fun insertAppointment(dailyBooking: DailyBooking): Result<Unit>
    suspend fun addIcalFeed(adminId: String, adminPin: String, roomId: String, url: String, sourceName: String): Result<Unit>
    suspend fun createService(name: String, color: String, priceEur: Int, durationMin: Int): Result<Unit>
    suspend fun changeEmployeePin(adminId: String, adminPin: String, employeeId: String, newPin: String): Result<Unit>
    suspend fun createEmployee(adminId: String, adminPin: String, name: String, role: String, avatar: String, color: String, email: String, pin: String): Result<Unit>
    suspend fun createRoom(adminId: String, adminPin: String, name: String, color: String, avatar: String, maxGuests: Int, pricePerNight: Int): Result<Unit>
    suspend fun createRoomPricing(adminId: String, adminPin: String, roomId: String, label: String, monthFrom: Int, dayFrom: Int, monthTo: Int, dayTo: Int, price: Int): Result<Unit>
    /**
     * Employees are deactivated rather than deleted.
     */
    suspend fun deactivateEmployee(adminId: String, adminPin: String, employeeId: String): Result<Unit>
    /**
     * Returns Unit, so the caller gets no Result to check.
     */
    suspend fun deleteAppointment(id: String)
    suspend fun deleteRoomPricing(adminId: String, adminPin: String, pricingId: String): Result<Unit>
    suspend fun deactivateService(id: String): Result<Unit>
    suspend fun removeIcalFeed(adminId: String, adminPin: String, feedId: String): Result<Unit>
    suspend fun removeGuestSurcharge(adminId: String, adminPin: String, roomId: String, guestsFrom: Int): Result<Unit>
    suspend fun subscribeRealtime()
}
