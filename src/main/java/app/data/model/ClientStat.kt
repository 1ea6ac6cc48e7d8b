/*
 * Per-client booking summary: booking count, spend in whole euros, and recent notes.
 */
package app.data.model

data class ClientStat(
    val clientName: String,
    val clientPhone: String,
    val totalBookings: Int,
    val totalSpentEur: Int,
    val lastNotes: List<String>, // Notas das últimas reservas
)
