/*
 * Checks that a fresh start of MainActivity shows the shop login, waiting up to ten seconds for
 * the Accedi text before looking for the Email Negozio field.
 */
package app

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performScrollTo
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun withoutSessionShowsShopLogin() {
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Accedi").fetchSemanticsNodes().isNotEmpty() }
        // Scrolling first lets the button count as displayed even when it sits below the visible
        // area.
        rule.onNodeWithText("Accedi").performScrollTo().assertIsDisplayed()
        rule.onNodeWithText("Email Negozio").assertIsDisplayed()
    }
}
