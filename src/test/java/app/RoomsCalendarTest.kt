/*
 * Drives the rooms calendar of a house that rents by the day through MainActivity under
 * Robolectric, and checks what the screen shows against rows read and written with StandIn.sql.
 * Each test starts from StandIn.reset() and signs in one employee. Most tests then open the new
 * stay sheet, pick a room and two days a set number of months ahead with the helpers below, and
 * press save. The sheet has its own window, so taps inside it go through the tree reached from its
 * save button. Each refusal is checked twice: by its message, and by finding no appointments row
 * for the client.
 */
package app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.data.model.MONTH_NAMES
import app.testing.AppDriver
import app.testing.StandIn
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rooms calendar of a DAILY house, its new stay sheet and deleting a stay. */
@RunWith(RobolectricTestRunner::class)
class RoomsCalendarTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val app = AppDriver(rule)

    @Before
    fun resetDatabase() = StandIn.reset()

    private fun signIn() {
        // Both credentials and the employee PIN belong to the house. Waiting for the calendar
        // title makes every test start on that screen.
        app.signIn("casa@agenda.test", "casa123", "Anna Neri", "2222")
        app.waitFor("Calendario camere")
    }

    /** The day of the month `months` after this one. */
    private fun day(months: Long, day: Int): LocalDate = LocalDate.now().withDayOfMonth(1).plusMonths(months).withDayOfMonth(day)

    /** The nodes of the new stay sheet, which has a window of its own. */
    private fun sheetNodes(): List<SemanticsNode> {
        // The save button is the anchor because it exists only in the sheet. fetchSemanticsNode
        // fails unless exactly one node matches, so this also fails when the sheet is closed.
        val anchor = rule.onNodeWithText("Salva prenotazione").fetchSemanticsNode()
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        // generateSequence follows parent links until there are none, so last() is the root of the
        // sheet's tree. walk then lists that root and every descendant, depth first.
        return walk(generateSequence(anchor) { it.parent }.last())
    }

    /**
     * Text is a list, because a node can merge several texts. A node therefore matches when any
     * one of them equals the searched text. Nodes without Text give an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.clickable() = config.contains(SemanticsActions.OnClick)

    private fun tapNode(node: SemanticsNode) {
        // Matching on the semantics id clicks exactly the node found in the sheet, even when other
        // nodes show the same text.
        val interaction: SemanticsNodeInteraction = rule.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id })
        // performScrollTo fails when there is no scrollable ancestor. runCatching lets the click
        // go ahead anyway.
        runCatching { interaction.performScrollTo() }
        interaction.performClick()
        // Waiting for idle lets the sheet recompose, so the next sheetNodes() call sees the new
        // selection or month.
        rule.waitForIdle()
    }

    /** Taps what shows this text in the sheet (a room, a day of the grid, a step button). */
    private fun tapInSheet(text: String) = tapNode(sheetNodes().single { it.clickable() && text in it.texts() })

    /** Moves the sheet's month grid on by `months` (its arrows bear no text). */
    private fun nextMonth(months: Long) = repeat(months.toInt()) {
        // Takes the second clickable node that has neither text nor a content description. This
        // depends on layout order: another unlabelled clickable placed before the arrows would
        // change which node is tapped. months = 0 taps nothing.
        tapNode(sheetNodes().filter { it.clickable() && it.texts().isEmpty() && it.config.getOrNull(SemanticsProperties.ContentDescription) == null }[1])
    }

    private fun openSheet() {
        rule.onNodeWithContentDescription("Nuova prenotazione").performClick()
        app.waitFor("Salva prenotazione")
    }

    /** In the sheet: the room, then check-in and check-out `months` ahead, then the client's name. */
    private fun fillStay(room: String, months: Long, checkIn: Int, checkOut: Int, client: String) {
        tapInSheet(room)
        nextMonth(months)
        // The header must name the target month, with MONTH_NAMES indexed from 0. For example, two
        // months on from a day in January gives March, so the index is 3 - 1 = 2, followed by that
        // year.
        app.waitFor("${MONTH_NAMES[day(months, 1).monthValue - 1]} ${day(months, 1).year}")
        // Uses single(), so the day number must appear on exactly one clickable node of the sheet,
        // or the test fails.
        tapInSheet("$checkIn")
        tapInSheet("$checkOut")
        // Index 0 among all editable fields is taken to be the client's name. The save test below
        // addresses the phone and notes fields as 1 and 2.
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement(client)
    }

    /**
     * The count comes back as text and is parsed to an Int.
     */
    private fun stays(client: String) =
        StandIn.sql("select count(*) from public.appointments where client_name = '$client'").toInt()

    @Test
    fun theCalendarShowsTheRoomsAndTheComingStaysOfTheChosenRoom() {
        signIn()
        app.waitFor("Suite Mare")
        app.waitFor("Occupata oggi")
        app.tap("Mansarda")
        app.waitFor("Prossime prenotazioni · Mansarda")
        app.waitFor("Laura Romano")
        // Three nights at the room's 95 EUR.
        app.waitFor("285€")
    }

    @Test
    fun aNewStayIsSavedWithItsTotalAndListed() {
        signIn()
        openSheet()
        // Mansarda, two months ahead, from the 10th to the 13th: three nights.
        fillStay("Mansarda", 2, 10, 13, "Elena Marchi")
        // Two taps on "+" bring the guests to the 3 expected in num_guests below.
        tapInSheet("+")
        tapInSheet("+")
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("+39 333 1112223")
        rule.onAllNodes(hasSetTextAction())[2].performTextReplacement("Arrivo tardi")
        // 3 nights × 95€ = 285€; the two extra guests leave the shown total unchanged.
        app.waitFor("3 notti × 95€")
        app.waitFor("285€")
        tapInSheet("Salva prenotazione")
        app.waitGone("Salva prenotazione")
        // The expected string assumes StandIn.sql joins the columns with '|'. employee_id is the
        // Mansarda room's id, and the dates are the same ones day(2, …) gave to the sheet.
        assertEquals(
            "c2000000-0000-4000-8000-000000000003|${day(2, 10)}|${day(2, 13)}|3|+39 333 1112223|Arrivo tardi",
            StandIn.sql(
                "select employee_id, check_in_date, check_out_date, num_guests, client_phone, notes " +
                    "from public.appointments where client_name = 'Elena Marchi'",
            ),
        )
        app.tap("Mansarda")
        app.waitFor("Elena Marchi")
    }

    @Test
    fun anOverlappingStayIsRefusedAndTheSheetStaysOpen() {
        // Seeds a stay in the Camera Rosa room from the 10th to the 13th two months ahead, so the
        // 11th to 12th stay chosen below lies entirely inside it.
        StandIn.sql(
            "insert into public.appointments (salon_id, employee_id, check_in_date, check_out_date, num_guests, client_name) " +
                "values ('a2000000-0000-4000-8000-000000000002', 'c2000000-0000-4000-8000-000000000001', " +
                "'${day(2, 10)}', '${day(2, 13)}', 2, 'Ospite Presente')",
        )
        signIn()
        openSheet()
        fillStay("Camera Rosa", 2, 11, 12, "Elena Marchi")
        tapInSheet("Salva prenotazione")
        app.waitFor("La camera non è disponibile nel periodo selezionato.")
        // The save button is still present, so the sheet did not close on the refusal.
        app.waitFor("Salva prenotazione")
        assertEquals(0, stays("Elena Marchi"))
    }

    @Test
    fun aStayInTheMonthTheHouseIsClosedIsRefused() {
        signIn()
        openSheet()
        fillStay("Suite Mare", 6, 10, 12, "Elena Marchi")
        tapInSheet("Salva prenotazione")
        app.waitFor("La struttura è chiusa in questo mese.")
        assertEquals(0, stays("Elena Marchi"))
    }

    @Test
    fun aCheckOutOnTheCheckInDayIsRefused() {
        signIn()
        openSheet()
        // Check-in and check-out on the same day make zero nights, which the app reports as
        // invalid dates.
        fillStay("Suite Mare", 1, 10, 10, "Elena Marchi")
        tapInSheet("Salva prenotazione")
        app.waitFor("Le date selezionate non sono valide.")
        assertEquals(0, stays("Elena Marchi"))
    }

    @Test
    fun moreGuestsThanTheRoomNowTakesAreRefused() {
        signIn()
        openSheet()
        fillStay("Suite Mare", 1, 20, 22, "Elena Marchi")
        tapInSheet("+")
        tapInSheet("+")
        // Meanwhile the room's limit is lowered elsewhere.
        StandIn.sql("update public.employees set max_guests = 2 where id = 'c2000000-0000-4000-8000-000000000002'")
        tapInSheet("Salva prenotazione")
        app.waitFor("Troppi ospiti per questa camera.")
        assertEquals(0, stays("Elena Marchi"))
    }

    @Test
    fun aStayIsDeletedAfterItsConfirmation() {
        signIn()
        app.tap("Mansarda")
        app.waitFor("Laura Romano")
        // Scrolls first because the stay's delete icon can sit below the visible part of the list.
        rule.onNodeWithContentDescription("Cancella prenotazione").performScrollTo().performClick()
        app.waitFor("Cancellare prenotazione?")
        // "Cancella" here is the dialog's confirm button; the stay must then leave the list and
        // the table.
        app.tap("Cancella")
        app.waitGone("Laura Romano")
        assertEquals(0, stays("Laura Romano"))
    }
}
