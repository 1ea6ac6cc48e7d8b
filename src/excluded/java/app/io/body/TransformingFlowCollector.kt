/*
 * Collector that casts each emitted value by mode, calls its a or b method with the stored
 * charset, format and channel, and emits the result downstream. A value of the other converter
 * type throws ClassCastException.
 */
package app.io.body

import A4.a
import F6.h_2
import io.ktor.utils.io.t_2
import java.nio.charset.Charset

class TransformingFlowCollector(
    val downstream: h_2,
    val charset: Charset?,
    val format: a,
    val channel: t_2?,
    val mode: Int,
) : h_2 {

    override suspend fun emit(value: Any?) {
        // mode 0 reads through t4.j_2, any other mode through u4.j_2
        when (mode) {
            0 -> {
                val converter = value as t4.j_2
                downstream.emit(converter.a(charset, format, channel))
            }
            else -> {
                val converter = value as u4.j_2
                downstream.emit(converter.b(charset, format, channel))
            }
        }
    }
}
