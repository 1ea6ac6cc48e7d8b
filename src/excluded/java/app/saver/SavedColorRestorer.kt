/*
 * Restores a Color from its saved Int form through colorFromInt, sharing one stateless instance.
 */
package app.saver

import app.graphics.Color
import app.graphics.colorFromInt

class SavedColorRestorer : (Any?) -> Any? {

    // A saved `false` restores the unspecified color
    override fun invoke(p1: Any?): Any? {
        if (p1 == false) {
            return Color.Unspecified
        }
        // A null or other non-Int value throws ClassCastException here.
        return colorFromInt(p1 as Int)
    }

    companion object {
        @JvmField
        val instance: SavedColorRestorer = SavedColorRestorer()
    }
}
