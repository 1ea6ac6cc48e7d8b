package app

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.data.model.MONTH_NAMES
import app.testing.AppDriver
import app.testing.StandIn
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The salon's month calendar, the day detail, a new appointment and its deletion. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CalendarTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val app = AppDriver(rule)

    @Before
    fun resetDatabase() = StandIn.reset()

    private val today = LocalDate.now()

    private fun title(day: LocalDate) = "${MONTH_NAMES[day.monthValue - 1]} ${day.year}"

    /** The seeded appointment of Giorgia Lombardi (Marco Bianchi, 10:00): its day, in the salon's zone. */
    private fun giorgiasDay(): LocalDate = LocalDate.parse(StandIn.sql(
        "select to_char(starts_at at time zone 'Europe/Rome', 'YYYY-MM-DD') from public.appointments where client_name = 'Giorgia Lombardi'"))

    /** The first day from today + days on that is (or is not) a Sunday. */
    private fun dayFrom(days: Long, sunday: Boolean): LocalDate =
        generateSequence(today.plusDays(days)) { it.plusDays(1) }.first { (it.dayOfWeek == DayOfWeek.SUNDAY) == sunday }

    private fun savedAs(client: String) = StandIn.sql(
        "select count(*) from public.appointments where client_name = '$client'").toInt()

    /** On the calendar: shows the day's month, selects the day, opens its detail. */
    private fun openDay(day: LocalDate) {
        app.waitFor(title(today))
        if (day.monthValue != today.monthValue) rule.onNodeWithContentDescription("Mese Successivo").performClick()
        app.waitFor(title(day))
        rule.onNodeWithText(day.dayOfMonth.toString()).performClick()
        app.waitFor("${day.dayOfMonth} ${MONTH_NAMES[day.monthValue - 1]} ${day.year}")
        app.tap("Dettagli \u203a")
        app.waitFor("appuntament", substring = true)
    }

    /** The sheet lies over the screen, so of equal texts it holds the last. */
    private fun inSheet(text: String): SemanticsNodeInteraction {
        app.waitFor(text)
        return rule.onAllNodesWithText(text).onLast()
    }

    private fun tapInSheet(text: String) {
        inSheet(text).performScrollTo().performClick()
        rule.waitForIdle()
    }

    private fun field(placeholder: String) = rule.onNode(hasSetTextAction() and hasText(placeholder))

    private fun fillSheet(client: String, service: String, employee: String, day: LocalDate?, time: String) {
        app.waitFor("Salva appuntamento")
        if (client.isNotEmpty()) field("Nome e cognome").performScrollTo().performTextReplacement(client)
        tapInSheet(service)
        tapInSheet(employee)
        if (day != null) rule.onNode(hasSetTextAction() and hasText(today.toString())).performScrollTo().performTextReplacement(day.toString())
        tapInSheet(time)
    }

    @Test
    fun theMonthShowsTheSelectedDaysAgendaAndTurns() {
        app.signIn("salon@agenda.test", "salon123", "Marco Bianchi", "5678")
        app.waitFor(title(today))
        app.waitFor("Lun")
        app.waitFor("Agenda di Oggi")
        app.waitFor("Nessun impegno per oggi")
        val next = today.plusMonths(1)
        rule.onNodeWithContentDescription("Mese Successivo").performClick()
        app.waitFor(title(next))
        rule.onNodeWithContentDescription("Mese Precedente").performClick()
        rule.onNodeWithContentDescription("Mese Precedente").performClick()
        app.waitFor(title(today.minusMonths(1)))
        app.tap("Oggi")
        app.waitFor(title(today))
        val day = giorgiasDay()
        if (day.monthValue != today.monthValue) rule.onNodeWithContentDescription("Mese Successivo").performClick()
        rule.onNodeWithText(day.dayOfMonth.toString()).performClick()
        app.waitFor("Giorgia Lombardi")
        app.waitFor("Alessandro Bruno")
        app.waitFor("10:00")
        app.tap("Dettagli \u203a")
        app.waitFor("2 appuntamenti")
    }

    @Test
    fun theDayDetailFiltersByStaffCallsTheClientAndGoesBack() {
        app.signIn("salon@agenda.test", "salon123", "Marco Bianchi", "5678")
        openDay(giorgiasDay())
        app.waitFor("2 appuntamenti")
        app.waitFor("Giorgia Lombardi")
        // One tag chip per service of each card.
        app.waitFor("Taglio donna")
        app.waitFor("Taglio uomo")
        app.tap("Sara Verdi")
        app.waitGone("Giorgia Lombardi")
        app.waitFor("1 appuntamento")
        rule.onNodeWithContentDescription("Chiama").performClick()
        val call = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("tel:+39 328 1231234", call.data.toString())
        app.tap("Sara Verdi")
        app.waitFor("Giorgia Lombardi")
        rule.onNodeWithContentDescription("Indietro").performClick()
        app.waitFor("Agenda di", substring = true)
    }

    @Test
    fun aNewAppointmentNeedsTheClientsNameAndIsSaved() {
        app.signIn("salon@agenda.test", "salon123", "Marco Bianchi", "5678")
        app.waitFor("Agenda di Oggi")
        rule.onNodeWithContentDescription("Nuovo Appuntamento").performClick()
        val day = dayFrom(3, sunday = false)
        fillSheet("", "Piega", "Sara Verdi", day, "16:00")
        val save = rule.onNodeWithText("Salva appuntamento")
        save.performScrollTo().assertIsNotEnabled()
        field("Nome e cognome").performScrollTo().performTextReplacement("Laura Gatti")
        field("+39 ...").performScrollTo().performTextReplacement("+39 333 0001122")
        field("Note (facoltative)").performScrollTo().performTextReplacement("Prima volta")
        save.performScrollTo().assertIsEnabled().performClick()
        app.waitGone("Salva appuntamento")
        assertEquals(
            "e1000000-0000-4000-8000-000000000003|$day 16:00|+39 333 0001122|Prima volta|Piega",
            StandIn.sql(
                "select a.employee_id || '|' || to_char(a.starts_at at time zone 'Europe/Rome', 'YYYY-MM-DD HH24:MI') || '|' || " +
                    "a.client_phone || '|' || a.notes || '|' || s.name from public.appointments a " +
                    "join public.appointment_services x on x.appointment_id = a.id join public.services s on s.id = x.service_id " +
                    "where a.client_name = 'Laura Gatti'"
            ),
        )
    }

    @Test
    fun anOverlapWithTheSameEmployeeIsRefusedInTheSheet() {
        app.signIn("salon@agenda.test", "salon123", "Marco Bianchi", "5678")
        val day = giorgiasDay()
        openDay(day)
        // The day detail's add opens the sheet on its own day.
        rule.onNodeWithContentDescription("Nuovo Appuntamento").performClick()
        app.waitFor(day.toString())
        fillSheet("Nuova Cliente", "Piega", "Marco Bianchi", null, "10:00")
        tapInSheet("Salva appuntamento")
        app.waitFor("Lo stylist è già impegnato in questa fascia oraria.")
        app.waitFor("Salva appuntamento")
        assertEquals(0, savedAs("Nuova Cliente"))
    }

    @Test
    fun aClosedDayIsRefusedInTheSheet() {
        app.signIn("salon@agenda.test", "salon123", "Marco Bianchi", "5678")
        app.waitFor("Agenda di Oggi")
        rule.onNodeWithContentDescription("Nuovo Appuntamento").performClick()
        fillSheet("Cliente Domenica", "Taglio uomo", "Marco Bianchi", dayFrom(2, sunday = true), "10:00")
        tapInSheet("Salva appuntamento")
        app.waitFor("Il salone è chiuso in questa data.")
        assertEquals(0, savedAs("Cliente Domenica"))
    }

    @Test
    fun anAppointmentIsDeletedFromTheDayDetail() {
        app.signIn("salon@agenda.test", "salon123", "Marco Bianchi", "5678")
        openDay(giorgiasDay())
        app.waitFor("Giorgia Lombardi")
        // Cards are in time order: Giorgia Lombardi (10:00) comes first.
        rule.onAllNodesWithContentDescription("Cancella appuntamento")[0].performScrollTo().performClick()
        app.waitFor("Cancellare appuntamento?")
        app.tap("Cancella")
        app.waitGone("Giorgia Lombardi")
        app.waitFor("1 appuntamento")
        assertEquals(0, savedAs("Giorgia Lombardi"))
    }
}
