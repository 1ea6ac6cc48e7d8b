/*
 * Maps a number both ways with the same scale and precision: kind 0 applies E1_2.q then
 * settings.converter, other kinds apply settings.inverseConverter then E1_2.q.
 */
package app.convert

import com.google.android.gms.internal.measurement.E1_2

class ValueMapper(val settings: MapperSettings, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val number = (value as Number).toDouble()
            settings.converter.transform(E1_2.q(number, settings.scale, settings.precision))
        }
        else -> {
            val number = (value as Number).toDouble()
            E1_2.q(settings.inverseConverter.transform(number), settings.scale, settings.precision)
        }
    }
}
