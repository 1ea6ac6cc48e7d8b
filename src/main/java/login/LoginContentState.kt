/*
 * Holds one snapshot of the employee login screen: the employee list, the chosen employee, the PIN
 * typed so far, and the error and verification flags. Equality compares all five fields, and
 * hashCode combines them with the multiply-by-31 scheme, so two snapshots with equal fields
 * compare and hash the same.
 */
package login

import app.data.model.Employee

class LoginContentState(
    @JvmField val employees: List<Employee>,
    @JvmField val selectedEmployee: Employee?,
    @JvmField val pin: String,
    @JvmField val isError: Boolean,
    @JvmField val isVerifying: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is LoginContentState) {
            return false
        } else if (this.employees != other.employees) {
            return false
        } else if (this.selectedEmployee != other.selectedEmployee) {
            return false
        } else if (this.pin != other.pin) {
            return false
        } else if (this.isError != other.isError) {
            return false
        } else {
            return this.isVerifying == other.isVerifying
        }
    }

    override fun hashCode(): Int {
        var result: Int = this.employees.hashCode()
        // A null selectedEmployee adds 0 to the hash.
        result = result * 31 + (this.selectedEmployee?.hashCode() ?: 0)
        result = result * 31 + this.pin.hashCode()
        result = result * 31 + this.isError.hashCode()
        return result * 31 + this.isVerifying.hashCode()
    }

    override fun toString(): String {
        // The text begins with Content rather than the class name.
        return "Content(employees=" + this.employees + ", selectedEmployee=" + this.selectedEmployee + ", pin=" + this.pin + ", isError=" + this.isError + ", isVerifying=" + this.isVerifying + ")"
    }
}
