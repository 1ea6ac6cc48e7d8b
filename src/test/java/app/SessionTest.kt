/*
 * Covers the shop sign-in by email and password, the choice of employee by PIN, and the session
 * around them, through MainActivity. Tests read the BookingViewModel through Koin and cast its
 * public state to Content, so content() fails while any other state is showing. Push tokens are
 * checked in fcm_tokens: signing in adds one and leaving the shop removes it. Two tests emit
 * session statuses straight into a SessionStatusCollector to reach the offline and refresh paths.
 */
package app

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import app.navigation.Screen
import app.push.ZenithFirebaseService
import app.salon.data.SalonRepository
import app.salon.data.SupabaseHolder
import app.session.BookingViewModel
import app.session.Content
import app.session.SessionStatusCollector
import app.testing.AppDriver
import app.testing.StandIn
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.status.RefreshFailureCause
import io.github.jan.supabase.auth.status.SessionStatus
import io.github.jan.supabase.realtime.RealtimeChannel
import io.github.jan.supabase.realtime.realtime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shop login, the employee PIN and the session around them, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val app = AppDriver(rule)

    @Before
    fun resetDatabase() = StandIn.reset()

    /**
     * Koin's getViewModel resolves the BookingViewModel for the running activity.
     */
    private fun viewModel() = rule.activity.getViewModel<BookingViewModel>()

    /**
     * The cast throws if publicState holds anything other than Content.
     */
    private fun content() = viewModel().publicState.value as Content

    /**
     * Counts every token row in the table, whatever the shop.
     */
    private fun tokens() = StandIn.sql("select count(*) from public.fcm_tokens").toInt()

    @Test
    fun shopLoginAndEmployeePinOpenTheCalendarAndRegisterThePushToken() {
        app.signIn("salon@agenda.test", "salon123", "Giulia Rossi", "1234")
        assertEquals("Giulia Rossi", content().currentUser?.name)
        assertEquals("Salone Aurora", content().salonName)
        // The token is written after sign-in, so it is polled for up to 10 s.
        rule.waitUntil(10_000) { tokens() == 1 }
    }

    @Test
    fun wrongPasswordAndEmptyFieldsShowAnErrorAndStay() {
        // Tapping with both fields empty must give the missing-fields message before any login is
        // tried.
        app.tap("Accedi")
        app.waitFor("Inserisci email e password.")
        app.shopLogin("salon@agenda.test", "sbagliata")
        app.waitFor("Email o password non corretti.")
        assertEquals(false, content().isShopLoggedIn)
    }

    @Test
    fun wrongPinShowsTheErrorAndClearsIt() {
        app.shopLogin("salon@agenda.test", "salon123")
        app.tap("Marco Bianchi")
        "0000".forEach { app.tap(it.toString()) }
        // The error must appear and then clear itself, leaving no employee chosen.
        app.waitFor("PIN errato.")
        app.waitGone("PIN errato.")
        assertEquals(null, content().currentUser)
        "5678".forEach { app.tap(it.toString()) }
        app.waitFor("Impostazioni")
        assertEquals("Marco Bianchi", content().currentUser?.name)
    }

    @Test
    fun theSessionIsStoredAndRestored() = runBlocking {
        app.shopLogin("casa@agenda.test", "casa123")
        app.waitFor("Chi sei?")
        // A new client, as after a restart, finds the session in the app's storage.
        val restarted = SupabaseHolder.init(rule.activity)
        // first() suspends until an Authenticated status arrives; withTimeout fails the test after
        // 10 s.
        withTimeout(10_000) { restarted.auth.sessionStatus.first { it is SessionStatus.Authenticated } }
        // Returning Unit makes the runBlocking body, and so the test method, return nothing, as
        // JUnit requires.
        Unit
    }

    @Test
    fun aFailedRefreshWithAKnownSalonShowsOffline() = runBlocking {
        app.signIn("salon@agenda.test", "salon123", "Sara Verdi", "4321")
        // A refresh failure caused by a network error, while the salon is known, must show the
        // offline banner and keep the shop signed in.
        SessionStatusCollector(viewModel(), 3).emit(SessionStatus.RefreshFailure(RefreshFailureCause.NetworkError(Exception())))
        app.waitFor("Connessione assente", substring = true)
        assertEquals(true, content().isShopLoggedIn)
    }

    @Test
    fun aRefreshedSessionKeepsFollowingTheSessionStatus() {
        app.signIn("salon@agenda.test", "salon123", "Giulia Rossi", "1234")
        // Waits until a realtime channel is subscribed, so the status below is emitted while it is
        // joined.
        rule.waitUntil(10_000) { SupabaseHolder.client.realtime.subscriptions.values.any { it.status.value == RealtimeChannel.Status.SUBSCRIBED } }
        // A token refresh reports Authenticated again while the realtime channel is joined.
        runBlocking { SessionStatusCollector(viewModel(), 3).emit(SupabaseHolder.client.auth.sessionStatus.value) }
        // Signing out afterwards shows the app still responds to the session after the re-emitted
        // status.
        app.tap("Impostazioni")
        app.tap("Esci dal negozio")
        app.waitFor("Accedi")
    }

    @Test
    fun switchEmployeeAndShopLogout() {
        app.signIn("salon@agenda.test", "salon123", "Giulia Rossi", "1234")
        app.tap("Impostazioni")
        app.tap("Cambia dipendente")
        app.waitFor("Chi sei?")
        assertEquals(null, content().currentUser)
        "1234".forEach { app.tap(it.toString()) }
        app.tap("Impostazioni")
        // Choosing the employee again by PIN registers one token again.
        rule.waitUntil(10_000) { tokens() == 1 }
        app.tap("Esci dal negozio")
        app.waitFor("Accedi")
        // Leaving the shop deletes the token.
        rule.waitUntil(10_000) { tokens() == 0 }
    }

    @Test
    fun anExpiredTrialLandsOnTheDashboardAndAnEndingOneIsShown() {
        app.shopLogin("scaduto@agenda.test", "scaduto123")
        app.waitFor("Periodo di prova terminato")
        // Checks the trial state itself, not only the message.
        assertEquals(true, content().trialInfo.isExpired())
        app.tap("Esci")
        app.waitFor("Accedi")
        app.signIn("casa@agenda.test", "casa123", "Anna Neri", "2222")
        // This house's trial is still running, so a remaining-days notice is shown instead.
        app.waitFor("giorni rimasti", substring = true)
    }

    @Test
    fun welcomeAndAboutOpenFromSettings() {
        app.signIn("salon@agenda.test", "salon123", "Giulia Rossi", "1234")
        app.tap("Impostazioni")
        app.tap("Guida")
        app.tap("Inizia")
        // "Inizia" closes the welcome guide and brings back the calendar.
        rule.waitUntil(5_000) { content().currentScreen == Screen.Calendar }
        app.tap("Impostazioni")
        app.tap("Informazioni")
        app.waitFor("Versione 1.0")
    }

    @Test
    fun aNewPushTokenIsRegisteredForTheSignedInSalon() {
        app.shopLogin("salon@agenda.test", "salon123")
        app.waitFor("Chi sei?")
        // Waits until the repository knows the salon id, so the new token has a salon to be saved
        // for.
        rule.waitUntil(10_000) { GlobalContext.get().get<SalonRepository>().salonIdState.value != null }
        // Robolectric builds the push service, and onNewToken is called directly with a fresh
        // token.
        Robolectric.setupService(ZenithFirebaseService::class.java).onNewToken("nuovo-token")
        rule.waitUntil(10_000) { StandIn.sql("select count(*) from public.fcm_tokens where token = 'nuovo-token'") == "1" }
    }
}
