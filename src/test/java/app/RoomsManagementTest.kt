/*
 * Exercises the house's management area through MainActivity: adding and editing rooms, choosing
 * the months open for stays, seasonal prices, guest surcharges and linked iCal feeds, and what an
 * employee without admin mode can see. Every write in these tests waits on a PIN dialog
 * (confirmPin). After it, the test polls the database with waitForSql instead of reading once.
 * Query results from StandIn.sql are strings, so expectations are written as text. Refused input
 * is checked by its message and by an unchanged row count, and the employee test checks that the
 * change buttons are absent.
 */
package app

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.testing.AppDriver
import app.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rooms, months and room detail of a DAILY house, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class RoomsManagementTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val app = AppDriver(rule)

    @Before
    fun resetDatabase() = StandIn.reset()

    /**
     * Room ids in public.employees, where rooms are rows (a new room is stored with role 'room').
     */
    private val rosa = "c2000000-0000-4000-8000-000000000001"
    private val mansarda = "c2000000-0000-4000-8000-000000000003"

    /**
     * The default employee opens admin mode, which anAdminAddsARoom checks for; the employee test
     * passes another name and PIN.
     */
    private fun openManagement(employee: String = "Luca Ferri", pin: String = "1111") {
        app.signIn("casa@agenda.test", "casa123", employee, pin)
        app.tap("Gestione")
        // Waits up to 30 s for the first room of the list, longer than the other waits.
        app.waitFor("Camera Rosa", timeout = 30_000)
    }

    private fun openRoom(name: String) {
        openManagement()
        app.tap(name)
        // "Impostazioni camera" marks the room detail page as loaded.
        app.waitFor("Impostazioni camera")
    }

    /** Types into the field whose label, placeholder or text contains [label]. */
    private fun type(label: String, text: String) {
        app.waitFor(label, substring = true)
        // onNode needs exactly one editable node whose text contains the label. Two matching
        // fields would make the match ambiguous and fail the test.
        val field = rule.onNode(hasSetTextAction() and hasText(label, substring = true))
        runCatching { field.performScrollTo() }
        field.performTextReplacement(text)
    }

    private fun tapIcon(description: String, index: Int = 0) {
        // Waits until at least index + 1 such icons exist, so the index taken next is valid.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().size > index }
        val node = rule.onAllNodesWithContentDescription(description)[index]
        runCatching { node.performScrollTo() }
        node.performClick()
        rule.waitForIdle()
    }

    private fun tapFirst(text: String) {
        app.waitFor(text)
        // When a text shows more than once, the first node is clicked, e.g. the "Dal" picker while
        // both pickers read "Gennaio".
        val node = rule.onAllNodesWithText(text)[0]
        runCatching { node.performScrollTo() }
        node.performClick()
        rule.waitForIdle()
    }

    private fun confirmPin(pin: String = "1111") {
        app.waitFor("Conferma con il tuo PIN")
        // type finds the PIN field by its label; the dialog's title text is not editable, so it
        // does not match.
        type("PIN", pin)
        app.tap("Conferma")
    }

    private fun waitForSql(expected: String, query: String) =
        rule.waitUntil(20_000) { StandIn.sql(query) == expected }

    @Test
    fun anAdminAddsARoom() {
        openManagement()
        app.waitFor("Modalità amministratore")
        app.tap("Aggiungi camera")
        app.waitFor("Nuova Camera")
        type("Nome camera", "Camera Blu")
        type("Max ospiti", "3")
        type("Prezzo base", "90")
        // Tapping the emoji picks the avatar, which is checked in the avatar column.
        app.tap("🏡")
        app.tap("Salva")
        confirmPin()
        app.waitFor("Camera Blu")
        assertEquals(
            "3|90|🏡|room",
            StandIn.sql("select max_guests||'|'||price_per_night||'|'||avatar||'|'||role from public.employees where name = 'Camera Blu'"),
        )
    }

    @Test
    fun aRoomWithoutGuestsIsRefused() {
        openManagement()
        app.tap("Aggiungi camera")
        type("Nome camera", "Camera Vuota")
        type("Max ospiti", "0")
        app.tap("Salva")
        confirmPin()
        app.waitFor("Numero di ospiti non valido.")
        assertEquals("0", StandIn.sql("select count(*) from public.employees where name = 'Camera Vuota'"))
    }

    @Test
    fun anAdminSavesTheAvailableMonths() {
        // Postgres arrays are indexed from 1, so [1] is January, and booleans print as t or f.
        val query = "select available_months[1] from public.working_days where salon_id = 'a2000000-0000-4000-8000-000000000002'"
        val january = StandIn.sql(query)
        openManagement()
        app.tap("Mesi")
        app.tap("Gen")
        app.tap("Salva disponibilità")
        confirmPin()
        // Tapping "Gen" toggles January, so the expected value is the opposite of the starting
        // one: "t" before means "f" after.
        waitForSql(if (january == "t") "f" else "t", query)
        // The save button goes away once the change is stored; after a wrong PIN it stays (see
        // below).
        app.waitGone("Salva disponibilità")
    }

    @Test
    fun aWrongPinShowsTheErrorAndSavesNothing() {
        // Reads the whole array as text, so a change to any month would show.
        val query = "select available_months::text from public.working_days where salon_id = 'a2000000-0000-4000-8000-000000000002'"
        val months = StandIn.sql(query)
        openManagement()
        app.tap("Mesi")
        app.tap("Feb")
        app.tap("Salva disponibilità")
        // Confirms with a PIN other than the admin's.
        confirmPin("0000")
        app.waitFor("PIN errato.")
        assertEquals(months, StandIn.sql(query))
        // The change stays, ready for another try.
        app.waitFor("Salva disponibilità")
    }

    @Test
    fun anAdminEditsTheRoomData() {
        openRoom("Camera Rosa")
        // The name and price fields are found by their current values, the room's name and its 80
        // per night.
        rule.onNode(hasSetTextAction() and hasText("Camera Rosa")).performTextReplacement("Camera Rosa Deluxe")
        rule.onNode(hasSetTextAction() and hasText("80")).performTextReplacement("85")
        app.tap("🏡")
        app.tap("Salva modifiche")
        confirmPin()
        // Three columns are concatenated with '|' so one string compares them all.
        waitForSql("Camera Rosa Deluxe|85|🏡", "select name||'|'||price_per_night||'|'||avatar from public.employees where id = '$rosa'")
        app.waitGone("Salva modifiche")
    }

    @Test
    fun anAdminAddsEditsAndDeletesASeasonalPrice() {
        openRoom("Mansarda")
        app.waitFor("Nessuna fascia stagionale")
        app.tap("+ Aggiungi fascia")
        // The label field is found by its placeholder.
        type("Es. Alta stagione", "Pasqua")
        // Both pickers start at January: first "Dal", then "Al".
        tapFirst("Gennaio")
        app.tap("Aprile")
        // Only the "Al" picker still shows "Gennaio", since the first one now shows April.
        tapFirst("Gennaio")
        // The menu opens over the first picker, which shows April already.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Aprile").fetchSemanticsNodes().size == 2 }
        rule.onAllNodesWithText("Aprile").onLast().performClick()
        // The end day starts at 31 and becomes 15. The start day stays 1, so the range stored is
        // 4/1 to 4/15.
        rule.onNode(hasSetTextAction() and hasText("31")).performTextReplacement("15")
        // The price field is matched by the 100 it shows before typing.
        type("100", "120")
        app.tap("Aggiungi")
        confirmPin()
        // Packs label, start month/day, end month/day and price, e.g. "Pasqua 4/1-4/15 120" right
        // after the add.
        val query = "select label||' '||month_from||'/'||day_from||'-'||month_to||'/'||day_to||' '||price_per_night from public.room_pricing where room_id = '$mansarda'"
        waitForSql("Pasqua 4/1-4/15 120", query)
        app.waitFor("1 Apr → 15 Apr")

        // There is a single seasonal price, so index 0 is its edit icon.
        tapIcon("Modifica")
        rule.onNode(hasSetTextAction() and hasText("120")).performTextReplacement("130")
        app.tap("Salva")
        confirmPin()
        waitForSql("Pasqua 4/1-4/15 130", query)
        app.waitFor("130€")

        tapIcon("Elimina")
        app.waitFor("Elimina fascia?")
        app.waitFor("\"Pasqua\" verrà rimossa.")
        // The dialog's "Elimina" is a text button, while the icon bears it only as a content
        // description, so this tap reaches the button.
        app.tap("Elimina")
        confirmPin()
        // No rows left: the query yields the empty string.
        waitForSql("", query)
        app.waitFor("Nessuna fascia stagionale")
    }

    @Test
    fun anAdminSetsAndRemovesAGuestSurcharge() {
        openRoom("Mansarda")
        // Before the save, the list holds only the 3-guest row at 15. The new surcharge from 2
        // guests at 10 makes "2:10,3:15"; removing it later leaves "3:15".
        app.waitFor("Da 2 ospiti")
        type("€ extra", "10")
        tapIcon("Salva")
        confirmPin()
        // Ordering by guests_from keeps the aggregated text stable.
        val query = "select string_agg(guests_from||':'||surcharge, ',' order by guests_from) from public.room_guest_surcharge where room_id = '$mansarda'"
        waitForSql("2:10,3:15", query)

        // The rows go from 2 guests up: once the new surcharge shows, the first remove is its own.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Rimuovi").fetchSemanticsNodes().size == 2 }
        tapIcon("Rimuovi", 0)
        confirmPin()
        waitForSql("3:15", query)
    }

    @Test
    fun anAdminCopiesRemovesAndAddsAnIcalFeed() {
        openRoom("Camera Rosa")
        app.waitFor("Airbnb")
        tapIcon("Copia link")
        app.waitFor("Link copiato")
        // Reads back what the copy placed on the system clipboard.
        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the scheme of the copied link is checked.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString().startsWith("https://"))

        // The icon opens a confirmation dialog; its button, tapped by text next, bears the same
        // word.
        tapIcon("Rimuovi")
        app.waitFor("Rimuovi calendario?")
        app.waitFor("Il calendario Airbnb verrà scollegato", substring = true)
        app.tap("Rimuovi")
        confirmPin()
        // Each feed becomes "source url"; no feed gives the empty string.
        val query = "select string_agg(source_name||' '||url, ',') from public.ical_feeds where room_id = '$rosa'"
        waitForSql("", query)
        app.waitFor("Nessun calendario collegato", substring = true)

        app.tap("+ Collega calendario")
        type("Link iCal", "https://example.com/rosa.ics")
        type("Sorgente", "Vrbo")
        app.tap("Aggiungi")
        confirmPin()
        waitForSql("Vrbo https://example.com/rosa.ics", query)
        app.waitFor("Vrbo")
    }

    @Test
    fun aFeedLinkThatIsNotHttpIsRefused() {
        openRoom("Mansarda")
        app.tap("+ Collega calendario")
        type("Link iCal", "ftp://example.com/m.ics")
        app.tap("Aggiungi")
        confirmPin()
        // An ftp link is refused only after the PIN; the message lists http, https and webcal, and
        // no feed row is added.
        app.waitFor("Link del calendario non valido (http, https o webcal).")
        assertEquals("0", StandIn.sql("select count(*) from public.ical_feeds where room_id = '$mansarda'"))
    }

    @Test
    fun anEmployeeSeesTheRoomsButCannotChangeThem() {
        openManagement("Anna Neri", "2222")
        app.waitFor("Mansarda")
        assertEquals(0, rule.onAllNodesWithText("Aggiungi camera").fetchSemanticsNodes().size)
        assertEquals(0, rule.onAllNodesWithText("Modalità amministratore").fetchSemanticsNodes().size)
        app.tap("Mesi")
        app.tap("Gen")
        assertEquals(0, rule.onAllNodesWithText("Salva disponibilità").fetchSemanticsNodes().size)

        app.tap("Camere")
        app.tap("Suite Mare")
        app.waitFor("Impostazioni camera")
        app.waitFor("Estate")
        app.waitFor("Booking")
        // The name field still accepts text for an employee, but no save control appears and the
        // stored name stays the same.
        rule.onNode(hasSetTextAction() and hasText("Suite Mare")).performTextReplacement("Altro nome")
        rule.waitForIdle()
        for (hidden in listOf("Salva modifiche", "+ Aggiungi fascia", "+ Collega calendario")) {
            // The item's name is the assertion message, so a failure says which control showed up.
            assertEquals(hidden, 0, rule.onAllNodesWithText(hidden).fetchSemanticsNodes().size)
        }
        for (icon in listOf("Modifica", "Elimina", "Rimuovi")) {
            assertEquals(icon, 0, rule.onAllNodesWithContentDescription(icon).fetchSemanticsNodes().size)
        }
        assertEquals("Suite Mare", StandIn.sql("select name from public.employees where id = 'c2000000-0000-4000-8000-000000000002'"))
    }
}
