/*
 * Exception carrying a message; both constructors pass a null cause to a.
 */
package app.io.body

import app.switchmap.a
import io.ktor.websocket.s_2

class FrameException : a {
    constructor(message: String) : super(message, null)

    constructor(message: String, frame: s_2) : super(message, null)
}
