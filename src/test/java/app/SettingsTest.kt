/*
 * Checks the settings tab of a salon. After an employee signs in, it must show the shop name, that
 * employee and the public booking link, and "Copia" must put the full link on the clipboard. The
 * check on the clip only fixes the scheme and the booking path.
 */
package app

import android.content.ClipboardManager
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import app.testing.AppDriver
import app.testing.StandIn
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Impostazioni tab shows the shop, its booking link (copied on request) and who is working. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val app = AppDriver(rule)

    @Before
    fun resetDatabase() = StandIn.reset()

    @Test
    fun settingsShowTheShopItsBookingLinkAndTheCurrentEmployee() {
        app.signIn("salon@agenda.test", "salon123", "Marco Bianchi", "5678")
        app.tap("Impostazioni")
        app.waitFor("Salone Aurora")
        app.waitFor("Marco Bianchi")
        app.waitFor("/book/salone-aurora", substring = true)
        app.tap("Copia")
        app.waitFor("Copiato")
        // Each !! fails the test if the clipboard service or its clip is missing.
        val clip = rule.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The clip is the assertion message, so a failure shows what was copied.
        assertTrue(clip, clip.startsWith("http") && clip.endsWith("/book/salone-aurora"))
    }
}
