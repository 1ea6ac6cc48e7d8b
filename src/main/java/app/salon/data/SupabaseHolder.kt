package app.salon.data

import android.content.Context
import com.russhwolf.settings.SharedPreferencesSettings
import com.zenithapp.app.R
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.SettingsCodeVerifierCache
import io.github.jan.supabase.auth.SettingsSessionManager
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.realtime.Realtime

/**
 * The one Supabase client of the app. URL and key come from the string resources supabase_url and
 * supabase_anon_key; the system properties supabase.url and supabase.key override them.
 */
object SupabaseHolder {
    lateinit var client: SupabaseClient
        private set

    fun init(context: Context): SupabaseClient {
        val url = System.getProperty("supabase.url") ?: context.getString(R.string.supabase_url)
        val key = System.getProperty("supabase.key") ?: context.getString(R.string.supabase_anon_key)
        // The signed-in session is kept in the app's shared preferences, so it survives a restart.
        val settings = SharedPreferencesSettings(context.getSharedPreferences("supabase", Context.MODE_PRIVATE))
        client = createSupabaseClient(url, key) {
            install(Auth) {
                sessionManager = SettingsSessionManager(settings)
                codeVerifierCache = SettingsCodeVerifierCache(settings)
            }
            install(Postgrest)
            install(Realtime)
        }
        return client
    }
}
