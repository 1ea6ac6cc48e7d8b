/*
 * Holds the same five login-screen fields as a data class with generated copy and equality.
 */
package login

import app.data.model.Employee

data class LoginViewModelState(
    @JvmField val employees: List<Employee>,
    @JvmField val selectedEmployee: Employee?,
    @JvmField val pin: String,
    @JvmField val isError: Boolean,
    @JvmField val isVerifying: Boolean
)
