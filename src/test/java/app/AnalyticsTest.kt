package app

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.testing.AppDriver
import app.testing.StandIn
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Statistiche tab of the salon and of the house, figures checked against the seed. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val app = AppDriver(rule)

    @Before
    fun resetDatabase() = StandIn.reset()

    private val monthKey = LocalDate.now().toString().take(7)

    /** The text drawn right above [label] in the same card (a KPI's value); places are unclipped by the scroll. */
    private fun valueOf(label: String): String {
        val below = rule.onAllNodesWithText(label)[0].fetchSemanticsNode().positionInRoot
        return rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .filter { it.positionInRoot.x == below.x && it.positionInRoot.y + it.size.height <= below.y }
            .maxBy { it.positionInRoot.y }
            .config[SemanticsProperties.Text].joinToString("")
    }

    private fun top(text: String) = rule.onAllNodesWithText(text)[0].fetchSemanticsNode().positionInRoot.y

    @Test
    fun salonFiguresComeFromTheAppointmentsServicesAndStaff() {
        // This month's appointments of Salone Aurora and what their services cost, in the salon's time zone.
        val (count, revenue) = StandIn.sql(
            """select count(*) || ' ' || coalesce(sum(p), 0) from (
                 select (select coalesce(sum(s.price_cents / 100), 0) from public.appointment_services s where s.appointment_id = a.id) p
                 from public.appointments a
                 where a.salon_id = 'a1000000-0000-4000-8000-000000000001' and a.check_in_date is null
                   and to_char(a.starts_at at time zone 'Europe/Rome', 'YYYY-MM') = '$monthKey') x"""
        ).split(" ")
        app.signIn("salon@agenda.test", "salon123", "Marco Bianchi", "5678")
        app.tap("Statistiche")
        app.waitFor("Servizi più richiesti")
        app.waitFor("€331")
        assertEquals(count, valueOf("Appuntamenti del mese"))
        assertEquals("€$revenue", valueOf("Ricavi del mese"))
        assertEquals("6", valueOf("Clienti"))
        assertEquals("€331", valueOf("Ricavi totali"))
        // Services by how often they were booked: Piega 4, Taglio donna 3, Colore and Taglio uomo 2.
        app.waitFor("4 volte")
        app.waitFor("3 volte")
        assertEquals(2, rule.onAllNodesWithText("2 volte").fetchSemanticsNodes().size)
        assertTrue(top("Piega") < top("Taglio donna") && top("Taglio donna") < top("Colore"))
        // Staff by revenue: Marco 5 appointments €130, Giulia 2 €110, Sara 3 €91.
        app.waitFor("5 appuntamenti")
        app.waitFor("€130")
        app.waitFor("€91")
        assertTrue(top("Marco Bianchi") < top("Giulia Rossi") && top("Giulia Rossi") < top("Sara Verdi"))
        // The best client: Francesca Conti, 3 appointments, €110, her latest note first.
        app.waitFor("Colore ramato")
        assertTrue(top("Francesca Conti") < top("Elena Russo"))
    }

    @Test
    fun withoutAppointmentsEveryServiceShowsAnEmptyBar() {
        StandIn.sql("delete from public.appointments where salon_id = 'a1000000-0000-4000-8000-000000000001'")
        app.signIn("salon@agenda.test", "salon123", "Giulia Rossi", "1234")
        app.tap("Statistiche")
        app.waitFor("Nessun cliente")
        assertEquals(4, rule.onAllNodesWithText("0 volte").fetchSemanticsNodes().size)
        assertEquals("€0", valueOf("Ricavi totali"))
        // 4 services and 3 employees, every bar at 0 (a count over a top count of 0 is no number).
        val empty = rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(0f, 0f..1f))).fetchSemanticsNodes()
        assertEquals(7, empty.size)
    }

    @Test
    fun roomFiguresComeFromTheStaysAndThePricePerNight() {
        val first = "$monthKey-01"
        // This month's occupancy of each room, in percent of the month's nights.
        val occupancy = StandIn.sql(
            """select e.name || '=' || (coalesce(sum(greatest(0,
                   least(a.check_out_date, (date '$first' + interval '1 month')::date) - greatest(a.check_in_date, date '$first'))), 0) * 100
                   / extract(day from date '$first' + interval '1 month' - interval '1 day')::int)
               from public.employees e left join public.appointments_deduplicated a on a.employee_id = e.id
               where e.role = 'room' group by e.name"""
        ).lines().associate { it.substringBefore('=') to it.substringAfter('=') }
        // Stays that start or end this month, at the room's price per night.
        val monthRevenue = StandIn.sql(
            """select coalesce(sum((a.check_out_date - a.check_in_date) * e.price_per_night), 0)
               from public.appointments_deduplicated a join public.employees e on e.id = a.employee_id
               where a.check_in_date is not null
                 and (to_char(a.check_in_date, 'YYYY-MM') = '$monthKey' or to_char(a.check_out_date, 'YYYY-MM') = '$monthKey')"""
        )
        app.signIn("casa@agenda.test", "casa123", "Anna Neri", "2222")
        app.tap("Statistiche")
        app.waitFor("Riepilogo camere")
        // 6 stays (the iCal duplicate counted once): 240 + 420 + 240 + 285 + 560 + 240.
        app.waitFor("1985€")
        assertEquals("6", valueOf("Prenotazioni"))
        // Only Paolo Esposito's stay (from yesterday to the day after tomorrow) includes today.
        assertEquals("1", valueOf("Attive ora"))
        assertEquals("$monthRevenue€", valueOf("Questo mese"))
        // Per room: Camera Rosa 3 stays, 9 nights, €720; Suite Mare 2, 7, €980; Mansarda 1, 3, €285.
        listOf("€720", "€980", "€285").forEach { app.waitFor(it) }
        occupancy.values.forEach { app.waitFor("$it%") }
        // The latest stays, newest check-in first, with their dates and nights.
        val checkIn = LocalDate.now().plusDays(10)
        val checkOut = checkIn.plusDays(4)
        fun short(d: LocalDate) = "%02d/%02d/%02d".format(d.dayOfMonth, d.monthValue, d.year % 100)
        app.waitFor("${short(checkIn)} → ${short(checkOut)}")
        app.waitFor("4 notti")
        assertEquals(1, rule.onAllNodesWithText("Sofia Gallo").fetchSemanticsNodes().size)
        assertTrue(top("Sofia Gallo") < top("Giovanni Costa") && top("Giovanni Costa") < top("Martina Ricci"))
    }
}
