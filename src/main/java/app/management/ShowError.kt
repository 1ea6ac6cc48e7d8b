/*
 * A management event that carries a single message string.
 */
package app.management

data class ShowError(val message: String) : ManagementEvent
