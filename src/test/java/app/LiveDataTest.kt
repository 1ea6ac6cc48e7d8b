/*
 * Signs in as the shop, waits for the employee picker, then adds an employee row directly in the
 * database with StandIn.sql. It then waits for that name on the same open screen. StandIn.reset
 * reloads the seed data before each test.
 */
package app

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import app.testing.AppDriver
import app.testing.StandIn
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A change written straight to the stand-in reaches the open screen without a restart. */
@RunWith(RobolectricTestRunner::class)
class LiveDataTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val app = AppDriver(rule)

    @Before
    fun resetDatabase() = StandIn.reset()

    @Test
    fun aNewEmployeeAppearsOnTheOpenEmployeeChoice() {
        app.shopLogin("salon@agenda.test", "salon123")
        app.waitFor("Chi sei?")
        app.waitFor("Giulia Rossi")
        // The insert bypasses the app, so the new name can only reach the open screen as a pushed
        // database change.
        StandIn.sql(
            "insert into public.employees (salon_id, name, role, avatar, color) " +
                "values ('a1000000-0000-4000-8000-000000000001', 'Nuova Collega', 'employee', 'NC', '#A8C5F0')"
        )
        app.waitFor("Nuova Collega")
    }
}
