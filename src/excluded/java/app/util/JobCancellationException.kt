/*
 * Defines a cancellation exception that carries an optional job and has no stack trace. Equality,
 * hashing and toString all use r0_2.q in place of a null job.
 */
package app.util

import java.util.concurrent.CancellationException

class JobCancellationException(
    message: String?,
    cause: Throwable?,
    @Transient @JvmField val job: n0_2?
) : CancellationException(message), s_2<JobCancellationException> {
    /**
     * CancellationException(message) takes no cause, so a non-null cause is attached here through
     * initCause.
     */
    init {
        if (cause != null) {
            initCause(cause)
        }
    }

    /**
     * Always returns null; no copy is ever produced.
     */
    override fun createCopy(): JobCancellationException? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (other !== this) {
            return if (other is JobCancellationException && other.message == message &&
                (other.job ?: r0_2.q) == (job ?: r0_2.q) && other.cause == cause
            ) true else false
        }
        return true
    }

    /**
     * Replaces capture with an empty trace, so creating the exception records no frames.
     */
    override fun fillInStackTrace(): Throwable {
        setStackTrace(arrayOf())
        return this
    }

    override fun hashCode(): Int {
        // A null message hashes as 0, as equals accepts it.
        var i = message?.hashCode() ?: 0
        // Uses the same r0_2.q fallback as equals, so equal instances hash alike.
        i = 31 * i + ((job ?: r0_2.q)?.hashCode() ?: 0)
        i = 31 * i + (cause?.hashCode() ?: 0)
        return i
    }

    override fun toString(): String {
        return super.toString() + "; job=" + (job ?: r0_2.q)
    }
}
