/*
 * Holds an employee form's fields; only email may be null.
 */
package app.management

data class EmployeeFormParams(
    val name: String, val role: String, val avatar: String,
    val color: String, val email: String?, val pin: String
)
