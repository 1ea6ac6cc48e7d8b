/*
 * Looks up a class by id through the given class loader and returns the header read from it
 * wrapped in an e, or null when the class or its header is not found.
 */
package app.classloader

import A2.e
import O5.f_2
import R5.b_2
import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.internal.measurement.K1_2
import v6.o_2

class ClassFinder(val loader: ClassLoader) {

    fun loadKotlinClass(classId: b_2, metadataVersion: f_2): e? {
        val binaryClassName = o_2.q0(classId.b.a.a, '.', '$')
        val packageFqName = classId.a_2
        // With package p and name N the lookup string is "p.N"; when packageFqName.a.c() is true,
        // N alone is used.
        val fullClassName = if (!packageFqName.a.c()) {
            "$packageFqName.$binaryClassName"
        } else {
            binaryClassName
        }
        val loadedClass = E1_2.b0(loader, fullClassName) ?: return null
        val header = K1_2.s(loadedClass) ?: return null
        return e(header, 13)
    }
}
