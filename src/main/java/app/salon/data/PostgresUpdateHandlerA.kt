package app.salon.data

import io.github.jan.supabase.realtime.PostgresAction

// Postgres Real-time: Services geändert
internal fun servicesUpdateHandler(repo: SalonRepository2): suspend (PostgresAction) -> Unit = {
    try { repo.loadServices() }
    catch (e: Exception) {
    }
}
