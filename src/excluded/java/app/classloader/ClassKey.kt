/*
 * Pairs a class with metadata; equality and hash use only the Java class, so keys for the same
 * class match whatever their metadata.
 */
package app.classloader

import L5.b_2
import v6.o_2

class ClassKey(val javaClass: Class<*>, val metadata: b_2) {

    fun getClassFilePath(): String {
        return o_2.q0(javaClass.name, '.', '/') + ".class"
    }

    override fun equals(other: Any?): Boolean {
        return (other as? ClassKey)?.javaClass == javaClass
    }

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "${ClassKey::class.java.name}: $javaClass"
}
