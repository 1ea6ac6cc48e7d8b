/*
 * Wraps an s_2 element as an M_2, adding only a labelled toString.
 */
package app.classloader

import n5.M_2
import t5.s_2

class JavaElementWrapper(val javaElement: s_2) : M_2 {
    override fun toString(): String = "${JavaElementWrapper::class.java.name}: $javaElement"
}
