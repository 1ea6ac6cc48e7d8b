/*
 * Holds an employee's display details; the email may be absent.
 */
package app.data.model

data class Employee(
  val id: String,
  val name: String,
  val role: String,
  val avatar: String,
  val color: String,
  val email: String?,
)
