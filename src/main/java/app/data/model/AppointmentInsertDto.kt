/*
 * Serializable record of one new appointment; its snake_case property names become the serialized
 * keys.
 */
package app.data.model

import kotlinx.serialization.Serializable

/**
 * Callers must supply salon, employee, both times and client name; source defaults to "internal",
 * email and notes to null.
 */
@Serializable
data class AppointmentInsertDto(
    val salon_id: String,
    val employee_id: String,
    val starts_at: String,
    val ends_at: String,
    val client_name: String,
    val client_phone: String = "",
    val client_email: String? = null,
    val source: String = "internal",
    val notes: String? = null,
)
