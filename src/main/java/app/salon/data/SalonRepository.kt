/*
 * Keeps the signed-in salon's context in state flows and calls Supabase for sign-in, the salon
 * row, push tokens and employee PIN checks. loadSalon fills the flows from the first row of the
 * salons table, and logout clears most of them after unregistering the remembered token and
 * signing out. registerFcmToken does nothing until loadSalon has set a salon id. It also remembers
 * the token so logout can remove it later. Failures are caught and become false, null or a silent
 * no-op, so callers never see the exception.
 */
package app.salon.data

import app.data.model.Employee
import app.data.model.PeriodType
import app.data.model.SubscriptionStatus
import app.data.model.parseStatus
import app.data.model.TrialInfo
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
class SalonRepository(val supabase: SupabaseClient) {

    // ── State ────────────────────────────────────────────────────────────────

    private val _ownerId      = MutableStateFlow<String?>(null)

    private val _salonId      = MutableStateFlow<String?>(null)
    val salonIdState: StateFlow<String?>          = _salonId.asStateFlow()

    private val _salonName    = MutableStateFlow("")
    val nameState: StateFlow<String>              = _salonName.asStateFlow()

    private val _slug      = MutableStateFlow("")
    val slugState: StateFlow<String>           = _slug.asStateFlow()

    private val _timezone     = MutableStateFlow("Europe/Rome")
    val timezoneState: StateFlow<String>          = _timezone.asStateFlow()

    private val _reportFrequency = MutableStateFlow(PeriodType.HOURLY)
    val reportFrequencyState: StateFlow<PeriodType> = _reportFrequency.asStateFlow()

    private val _active    = MutableStateFlow(false)

    private val _trialInfo = MutableStateFlow(TrialInfo(SubscriptionStatus.ACTIVE, null))
    /**
     * The mutable flow itself is exposed, so callers can write trial info directly as well as
     * observe it.
     */
    val subscriptionState: MutableStateFlow<TrialInfo> = _trialInfo

    /**
     * Last token passed to registerFcmToken, stored before the call, so it is kept even if that
     * call fails.
     */
    private var _pendingToken: String? = null

    // ── Session restore ──────────────────────────────────────────────────────

    suspend fun loadSalon(): Boolean = try {
        // Takes the first visible row and returns false when there is none, leaving every flow
        // unchanged.
        val salon = supabase.from("salons").select()
            .decodeList<SalonContextDto>().firstOrNull() ?: return false
        _salonId.value      = salon.id
        _salonName.value    = salon.name
        _slug.value      = salon.slug
        _timezone.value     = salon.timezone
        // Any other value, including an unknown or misspelled one, falls back to HOURLY.
        _reportFrequency.value = if (salon.bookingMode == "daily") PeriodType.DAILY else PeriodType.HOURLY
        _trialInfo.value    = TrialInfo(
            status      = parseStatus(salon.status),
            trialEndsAt = salon.trialEndsAt?.let { runCatching { Instant.parse(it) }.getOrNull() }
        )
        true
    } catch (e: Exception) {
        false
    }

    // ── FCM → Supabase ───────────────────────────────────────────────────────

    suspend fun registerFcmToken(fcmToken: String, platform: String) {
        // Without a loaded salon id the token is neither stored nor sent.
        val salonId = _salonId.value ?: return
        _pendingToken = fcmToken
        runCatching {
            supabase.postgrest.rpc(
                "register_fcm_token",
                RegisterFcmTokenParams(fcmToken, salonId, platform)
            )
        }
    }

    suspend fun unregisterFcmToken(token: String) {
        runCatching {
            supabase.postgrest.rpc("unregister_fcm_token", UnregisterFcmTokenParams(token))
        }
        // The remembered token is cleared only on a match, so unregistering an older token keeps
        // the current one.
        if (token == _pendingToken) _pendingToken = null
    }

    // ── Logout ────────────────────────────────────────────────────────────────

    suspend fun logout() {
        _pendingToken?.let { token -> runCatching { unregisterFcmToken(token) } }
        runCatching { supabase.auth.signOut() }
        // Timezone and report frequency are not reset and keep their last values until the next
        // loadSalon.
        _ownerId.value = null; _salonId.value = null; _salonName.value = ""
        _slug.value = ""; _active.value = false
        _trialInfo.value = TrialInfo(SubscriptionStatus.ACTIVE, null)
        _pendingToken = null
    }

    /**
     * Any exception gives false, and its cause is dropped.
     */
    suspend fun signInWithEmail(email: String, password: String): Boolean =
        try {
            supabase.auth.signInWith(Email) { this.email = email; this.password = password }
            true
        } catch (e: Exception) {
            false
        }

    suspend fun verifyEmployeePin(employeeId: String, pin: String): Employee? =
        try {
            // A wrong PIN that returns no rows gives null, just like a thrown error.
            supabase.postgrest.rpc("verify_employee_pin", VerifyPinParams(employeeId, pin))
                .decodeList<EmployeeResultDto>()
                .firstOrNull()
                ?.let { Employee(it.id, it.name, it.role, it.avatar, it.color, it.email) }
        } catch (e: Exception) {
            null
        }
}
