package app.data.model

import kotlinx.serialization.Serializable

/** The generated id of an inserted appointment row. */
@Serializable
data class InsertedAppointmentDto(val id: String)
