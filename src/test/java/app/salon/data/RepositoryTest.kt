package app.salon.data

import app.data.model.Appointment
import app.data.model.DailyBooking
import app.testing.StandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/** SalonRepository (session) and SalonDataRepository (data), as Koin wires them, against the stand-in. */
@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    /**
     * These are getters, so Koin's global context is asked on each use and nothing is resolved
     * when the test class is built.
     */
    private val session get() = GlobalContext.get().get<SalonRepository>()
    private val data get() = GlobalContext.get().get<SalonDataRepository>()

    /**
     * Runs before every test, so rows one test writes never reach the next.
     */
    @Before
    fun resetDatabase() = StandIn.reset()

    /**
     * Both the sign-in and the salon load must report true, so any test past this call runs with
     * the owner's salon loaded.
     */
    private fun signIn(email: String, password: String) = runBlocking {
        assertTrue(session.signInWithEmail(email, password))
        assertTrue(session.loadSalon())
    }

    @Test
    fun wrongPasswordIsRefused() = runBlocking {
        assertFalse(session.signInWithEmail("salon@agenda.test", "wrong"))
    }

    @Test
    fun signInLoadsTheOwnersSalonAndItsEmployeePins() = runBlocking {
        signIn("casa@agenda.test", "casa123")
        assertEquals("Casa Il Glicine", session.nameState.value)
        assertEquals(app.data.model.PeriodType.DAILY, session.reportFrequencyState.value)
        assertEquals("Luca Ferri", session.verifyEmployeePin("e2000000-0000-4000-8000-000000000001", "1111")?.name)
        // A wrong PIN gives null rather than an error, while the right one, 1111, gives Luca
        // Ferri.
        assertEquals(null, session.verifyEmployeePin("e2000000-0000-4000-8000-000000000001", "0000"))
        data.loadRooms()
        assertEquals(listOf("Camera Rosa", "Mansarda", "Suite Mare"), data.roomsState.value.map { it.name }.sorted())
    }

    @Test
    fun adminActionsNeedTheAdminPin() = runBlocking {
        signIn("casa@agenda.test", "casa123")
        // Employee …001 with a wrong PIN is refused as invalid_pin, and employee …002 with its own
        // PIN as forbidden; only …001 with 1111 succeeds, and that call also updates
        // workingDaysState.
        val refused = data.updateAvailableMonths("e2000000-0000-4000-8000-000000000001", "0000", List(12) { true })
        assertTrue(refused.exceptionOrNull()?.message.orEmpty().contains("invalid_pin"))
        val staff = data.updateAvailableMonths("e2000000-0000-4000-8000-000000000002", "2222", List(12) { true })
        assertTrue(staff.exceptionOrNull()?.message.orEmpty().contains("forbidden"))
        assertTrue(data.updateAvailableMonths("e2000000-0000-4000-8000-000000000001", "1111", List(12) { true }).isSuccess)
        assertEquals(List(12) { true }, data.workingDaysState.value.availableMonths)
    }

    @Test
    fun anOverlappingAppointmentIsRefused() = runBlocking {
        signIn("salon@agenda.test", "salon123")
        data.loadServices()
        data.loadAppointments()
        val booked = data.appointmentsState.value.first { it.clientName == "Giorgia Lombardi" }
        // Same date, time, first service and employee as the seeded booking, so the server reports
        // a clash; moving it to employee …001 frees the slot, which leaves two appointments at
        // that date and time.
        val clash = Appointment("", booked.date, booked.time, "Nuova Cliente", "", listOf(booked.serviceIds.first()), booked.employeeId)
        assertTrue(data.createAppointment(clash).exceptionOrNull()?.message.orEmpty().contains("employee_busy"))
        val free = clash.copy(employeeId = "e1000000-0000-4000-8000-000000000001")
        assertTrue(data.createAppointment(free).isSuccess)
        assertEquals(2, data.appointmentsState.value.count { it.date == booked.date && it.time == booked.time })
    }

    @Test
    fun aStayAboveTheRoomsGuestsIsRefused() = runBlocking {
        signIn("casa@agenda.test", "casa123")
        // Thirty days after today in UTC keeps the stay in the future on whatever day the test
        // runs.
        val checkIn = Clock.System.todayIn(TimeZone.UTC).plus(30, DateTimeUnit.DAY)
        val stay = DailyBooking("", "c2000000-0000-4000-8000-000000000001", checkIn.toString(),
            checkIn.plus(2, DateTimeUnit.DAY).toString(), 3, "Ospite")
        // Three guests in room c2…001 are refused as too_many_guests and two are accepted, so the
        // seeded limit for that room is two.
        assertTrue(data.insertAppointment(stay).exceptionOrNull()?.message.orEmpty().contains("too_many_guests"))
        assertTrue(data.insertAppointment(stay.copy(numGuests = 2)).isSuccess)
        assertTrue(data.dailyBookingsState.value.any { it.checkIn == checkIn.toString() && it.clientName == "Ospite" })
    }

    @Test
    fun aChangeWrittenToTheDatabaseReachesTheRealtimeFlow() = runBlocking {
        signIn("salon@agenda.test", "salon123")
        data.subscribeRealtime()
        // Waits until the first load is over, so the insert comes in after the initial fetch.
        withTimeout(10_000) { data.loadingState.first { !it } }
        // The row is written through psql as the database owner, so nothing in the app asked for
        // it.
        StandIn.sql("insert into public.services (salon_id, name, color, price_cents, duration_min) " +
            "values ('a1000000-0000-4000-8000-000000000001', 'Trattamento nuovo', '#123456', 4000, 40)")
        withTimeout(10_000) { data.servicesState.first { list -> list.any { it.name == "Trattamento nuovo" } } }
        // Ends the block with Unit so runBlocking returns Unit rather than the services list,
        // because JUnit 4 rejects test methods that return a value.
        Unit
    }
}
