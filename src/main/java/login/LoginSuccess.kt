/*
 * Carries the employee returned by a successful PIN check as a queued event; two events are equal
 * exactly when their employees are equal.
 */
package login

import app.data.model.Employee

class LoginSuccess(
    @JvmField val employee: Employee
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is LoginSuccess) {
            return false
        } else if (this.employee != other.employee) {
            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        return this.employee.hashCode()
    }

    override fun toString(): String {
        return "LoginSuccess(employee=" + this.employee + ")"
    }
}
