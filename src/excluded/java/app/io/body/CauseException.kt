/*
 * Exception type whose message and optional cause go unchanged to a.
 */
package app.io.body

import app.switchmap.a

class CauseException(message: String, cause: Throwable?) : a(message, cause)
