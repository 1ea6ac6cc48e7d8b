/*
 * Drives the Gestione tab through MainActivity with AppDriver and checks each outcome by reading
 * the database directly with StandIn.sql. StandIn.reset reloads the seed data before every test.
 * Each test signs in, opens the tab, then changes services, opening hours or staff. Database
 * checks poll with waitUntil because writes arrive after the UI step. Saves of hours and staff
 * need confirmPin after the button, while service edits do not. The staff test checks that a
 * read-only employee writes nothing.
 */
package app

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.testing.AppDriver
import app.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Gestione tab of an HOURLY salon (services, opening hours, staff), through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ManagementTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val app = AppDriver(rule)

    @Before
    fun resetDatabase() = StandIn.reset()

    /**
     * This salon id filters every working_days query. LiveDataTest inserts employees under the
     * same id.
     */
    private val aurora = "a1000000-0000-4000-8000-000000000001"

    /**
     * The label that proves the tab loaded depends on the name: only Giulia Rossi waits for the
     * admin banner, and any other employee waits for the read-only one.
     */
    private fun openManagement(employee: String, pin: String) {
        app.signIn("salon@agenda.test", "salon123", employee, pin)
        app.tap("Gestione")
        // The screen shows once the salon data has loaded, which a busy machine can make slow.
        app.waitFor(if (employee == "Giulia Rossi") "Modalità amministratore" else "Solo visualizzazione", timeout = 40_000)
    }

    /** Types into the field that shows [shown] (its value, or its placeholder while empty). */
    private fun type(shown: String, text: String) {
        app.waitFor(shown)
        // Matches an editable node by its current text or placeholder, so `shown` must be unique
        // among text fields at that moment; plain labels with the same text are excluded by
        // hasSetTextAction.
        val field = rule.onNode(hasSetTextAction() and hasText(shown))
        // Scrolling throws when the field has no scrollable parent; runCatching ignores that so
        // the text is still replaced.
        runCatching { field.performScrollTo() }
        field.performTextReplacement(text)
        rule.waitForIdle()
    }

    private fun tapIcon(description: String) {
        // Waits for at least one match, but onNodeWithContentDescription then needs exactly one,
        // which is why callers include the item's name, as in Modifica Manicure.
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
        val node = rule.onNodeWithContentDescription(description)
        runCatching { node.performScrollTo() }
        node.performClick()
        rule.waitForIdle()
    }

    /** The admin PIN dialog: types the PIN and confirms. */
    private fun confirmPin(pin: String) {
        app.waitFor("Conferma")
        // Limiting the search to a dialog finds the PIN field even while the screen behind it
        // still has text fields.
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement(pin)
        app.tap("Conferma")
    }

    private fun sql(statement: String) = StandIn.sql(statement)

    @Test
    fun adminAddsEditsAndDeactivatesAService() {
        openManagement("Giulia Rossi", "1234")
        app.tap("Aggiungi servizio")
        type("Es. Taglio donna", "Manicure")
        // The price field shows 0 and the duration field 30 before editing. Typing 25 must end up
        // as 2500 cents in the check below.
        type("0", "25")
        type("30", "40")
        // The same label first opens the form and then confirms it.
        app.tap("Aggiungi servizio")
        app.waitFor("Manicure")
        // The test never picks a color, so the expected color is the value stored for a new
        // service.
        rule.waitUntil(20_000) { sql("select price_cents || '|' || duration_min || '|' || color from services where name = 'Manicure'") == "2500|40|#F4A58A" }

        tapIcon("Modifica Manicure")
        type("Manicure", "Manicure gel")
        app.tap("Salva modifiche")
        app.waitFor("Manicure gel")
        rule.waitUntil(20_000) { sql("select count(*) from services where name = 'Manicure gel'") == "1" }

        tapIcon("Disattiva Manicure gel")
        app.waitFor("Disattivare servizio?")
        app.tap("Disattiva")
        app.waitGone("Manicure gel")
        // Deactivation keeps the row: is_active reads back as psql's boolean text f.
        assertEquals("f", sql("select is_active from services where name = 'Manicure gel'"))
    }

    @Test
    fun adminSavesTheOpeningHoursWithThePin() {
        openManagement("Giulia Rossi", "1234")
        app.tap("Orari")
        app.tap("Domenica")
        type("19:00", "18:30")
        app.tap("Pausa pranzo")
        app.tap("Salva orari")
        confirmPin("1234")
        rule.waitUntil(20_000) {
            // Sunday is the first entry and is closed in the seed, so the Domenica tap opens it.
            // The shown 19:00 becomes 18:30:00, and the Pausa pranzo tap leaves break_start null,
            // printed as -.
            sql("select days_open::text || close_time::text || coalesce(break_start::text, '-') from working_days where salon_id = '$aurora'") == "{t,t,t,t,t,t,t}18:30:00-"
        }
    }

    @Test
    fun aWrongAdminPinAndOpeningAfterClosingAreRefused() {
        openManagement("Giulia Rossi", "1234")
        app.tap("Orari")
        // An opening time of 20:00 comes after closing, but this error is only expected once the
        // PIN is right.
        type("09:00", "20:00")
        app.tap("Salva orari")
        // A wrong PIN stops the save and keeps the typed values, so Salva orari can be retried.
        confirmPin("0000")
        app.waitFor("PIN errato.")
        app.tap("Salva orari")
        confirmPin("1234")
        app.waitFor("L'orario di apertura deve essere prima di quello di chiusura.")
        app.waitGone("L'orario di apertura deve essere prima di quello di chiusura.")
        // Both saves were refused, so the seeded open_time is unchanged.
        assertEquals("09:00:00", sql("select open_time from working_days where salon_id = '$aurora'"))
    }

    @Test
    fun adminAddsAndEditsAnEmployee() {
        openManagement("Giulia Rossi", "1234")
        app.tap("Staff")
        app.tap("Aggiungi dipendente")
        type("Nome e cognome", "Luca Bruni")
        // Lowercase initials are stored as LB, as the check below expects.
        type("Es. MR", "lb")
        type("PIN", "2468")
        app.tap("Aggiungi dipendente")
        confirmPin("1234")
        app.waitFor("Luca Bruni")
        rule.waitUntil(20_000) {
            // The PIN is stored only as a hash. crypt of a candidate, salted with that hash,
            // equals the hash only for the right PIN, so 2468 yields true.
            sql("select role || avatar || (pin_hash = extensions.crypt('2468', pin_hash))::text from employees where name = 'Luca Bruni'") == "employeeLBtrue"
        }

        tapIcon("Modifica Luca Bruni")
        type("nome@negozio.it", "luca@aurora.test")
        app.tap("Salva modifiche")
        confirmPin("1234")
        app.waitFor("Dipendente · luca@aurora.test")
        assertEquals("luca@aurora.test", sql("select email from employees where name = 'Luca Bruni'"))
    }

    @Test
    fun adminChangesAPinAndDeactivatesAnEmployee() {
        // Adds a second employee with PIN 1111, hashed by bcrypt via gen_salt bf.
        sql(
            "insert into employees (salon_id, name, role, avatar, color, pin_hash) values " +
                "('$aurora', 'Elena Costa', 'employee', 'EC', '#A8D8B9', extensions.crypt('1111', extensions.gen_salt('bf', 6)))"
        )
        openManagement("Giulia Rossi", "1234")
        app.tap("Staff")
        tapIcon("Modifica Elena Costa")
        app.tap("Cambia PIN")
        type("Nuovo PIN", "97531")
        app.tap("Continua")
        confirmPin("1234")
        rule.waitUntil(20_000) { sql("select (pin_hash = extensions.crypt('97531', pin_hash))::text from employees where name = 'Elena Costa'") == "true" }

        // Leaves the edit form before the row's deactivate icon is used.
        app.tap("Annulla")
        tapIcon("Disattiva Elena Costa")
        app.waitFor("Disattivare dipendente?")
        app.tap("Disattiva")
        confirmPin("1234")
        app.waitGone("Elena Costa")
        assertEquals("f", sql("select is_active from employees where name = 'Elena Costa'"))
    }

    @Test
    fun theLastAdminCannotBeDeactivated() {
        openManagement("Giulia Rossi", "1234")
        app.tap("Staff")
        tapIcon("Disattiva Giulia Rossi")
        app.tap("Disattiva")
        confirmPin("1234")
        // The expected message treats Giulia Rossi as the last admin, so her row must stay active.
        app.waitFor("Non puoi rimuovere l'ultimo amministratore.")
        assertEquals("t", sql("select is_active from employees where name = 'Giulia Rossi'"))
    }

    @Test
    fun staffSeesReadOnlyAndGetsTheNoticeOnAnyChange() {
        // Marco Bianchi is not an admin, so every attempted change opens a notice that Ho capito
        // dismisses.
        openManagement("Marco Bianchi", "5678")
        app.tap("Aggiungi servizio")
        app.tap("Ho capito")
        app.tap("Orari")
        app.tap("Domenica")
        app.tap("Ho capito")
        app.tap("Staff")
        tapIcon("Modifica Sara Verdi")
        app.waitFor("Solo amministratore")
        app.tap("Ho capito")
        app.waitGone("Solo amministratore")
        // The first entry is still f, so Sunday stays closed and the staff tap on Domenica saved
        // nothing.
        assertEquals("{f,t,t,t,t,t,t}", sql("select days_open from working_days where salon_id = '$aurora'"))
    }
}
