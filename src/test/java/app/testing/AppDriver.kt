/*
 * Every helper polls the semantics tree until a text appears or disappears, 15 s by default, and
 * tap, shopLogin and signIn all go through waitFor, so each step waits for its screen before
 * acting.
 */
package app.testing

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement

/** Drives MainActivity as a person would: waits for texts, types, taps. */
class AppDriver(val rule: AndroidComposeTestRule<*, *>) {
    fun waitFor(text: String, substring: Boolean = false, timeout: Long = 15_000) =
        rule.waitUntil(timeout) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    fun waitGone(text: String, substring: Boolean = false, timeout: Long = 15_000) =
        rule.waitUntil(timeout) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isEmpty() }

    fun tap(text: String) {
        waitFor(text)
        val node = rule.onNodeWithText(text)
        // performScrollTo throws for a node with no scrollable parent; runCatching lets the click
        // go ahead anyway.
        runCatching { node.performScrollTo() }
        node.performClick()
        rule.waitForIdle()
    }

    fun shopLogin(email: String, password: String) {
        waitFor("Accedi")
        // The first two editable fields are taken as email and then password, so this relies on
        // their order on screen.
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement(email)
        fields[1].performTextReplacement(password)
        tap("Accedi")
    }

    /** Shop login, then the employee's PIN on the keypad. */
    fun signIn(email: String, password: String, employee: String, pin: String) {
        shopLogin(email, password)
        tap(employee)
        // Each digit is tapped as the keypad button with that text, so "1111" taps "1" four times;
        // Impostazioni appearing marks the signed-in screen.
        pin.forEach { tap(it.toString()) }
        waitFor("Impostazioni")
    }
}
