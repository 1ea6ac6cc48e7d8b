/*
 * Wraps an XML pull parser used to read vector attributes, and collects the changing-configuration
 * bits of each TypedArray read through it. Float reads go through a, which checks the parser
 * before reading the array and then merges the array's configurations into config through b.
 * Equality and hashing depend on both the parser and the collected config.
 */
package vector

import S5.l_2
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(xmlParser: XmlResourceParser) {
    @JvmField
    val xmlParser: XmlPullParser = xmlParser

    @JvmField
    var config: Int = 0

    @JvmField
    val c: l_2 = l_2(25)

    fun a(typedArray: TypedArray, attrName: String, index: Int, defaultValue: Float): Float {
        var value = defaultValue
        // When h1.b_2.b returns false for attrName, defaultValue is returned without reading the
        // array, but config is still updated below.
        if (h1.b_2.b(this.xmlParser, attrName)) {
            value = typedArray.getFloat(index, defaultValue)
        }
        val changingConfigurations = typedArray.changingConfigurations
        b(changingConfigurations)
        return value
    }

    fun b(changingConfigurations: Int) {
        this.config = this.config or changingConfigurations
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is AndroidVectorParser) {
            return false
        } else if (this.xmlParser != other.xmlParser) {
            return false
        } else {
            return this.config == other.config
        }
    }

    override fun hashCode(): Int {
        val result: Int = this.xmlParser.hashCode()
        return result * 31 + this.config
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=" + this.xmlParser + ", config=" + this.config + ')'
    }
}
