/*
 * Gathers static helpers in the companion object of an abstract class whose kind field only
 * affects toString. Several helpers form chains. renderFlexibleType tries prefix pairs through
 * renderFlexibleBounds, which uses isNullableVariantOf. joinQualifiedName quotes each part with
 * renderName. parseQueryString cuts the text at '&' and hands each segment to parseQueryPair,
 * which trims it with trimLeadingWhitespace and trimTrailingWhitespace. forEachLineInRange starts
 * from findParagraphIndex, and createFailure builds the value that throwOnFailure rethrows.
 * isInstantApp keeps its answer in cachedContext and cachedInstantApp and is synchronized so
 * concurrent callers do not interleave those writes.
 */
package app.ui.common

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.view.InputDevice
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import app.data.model.Employee
import core.Service
import core.colorFromHex
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Subclasses supply updateState. kind is fixed at construction, and only the value 1 changes
 * behaviour: toString then returns getName() instead of the default object text.
 */
abstract class AnalyticsUtils(@JvmField val kind: Int) : C3.a {

    /**
     * The default does nothing, so a subclass overrides it only when it reacts to the complete
     * flag.
     */
    open fun onStateChanged(complete: Boolean) {
        return
    }

    abstract fun updateState(value: Boolean)

    override fun toString(): String = when (kind) {
        1 -> getName()
        else -> super.toString()
    }

    /**
     * The fields here are process-wide, shared by every caller of the companion functions.
     */
    companion object {
        /**
         * This is the application context for which cachedInstantApp was computed. isInstantApp
         * compares it by identity to decide whether the cached answer still applies.
         */
        @JvmField
        var cachedContext: Context? = null

        /**
         * Holds the last isInstantApp answer. It is null until first computed and is reset to null
         * while a new answer is worked out.
         */
        @JvmField
        var cachedInstantApp: Boolean? = null

        @JvmField
        var cachedIcon: ImageVector? = null

        /**
         * Walks upward from descriptor through the first qualifying supertype at each step and
         * returns the first class whose L() is an F5.D_2. It returns null when a class has no
         * qualifying supertype.
         */
        @JvmStatic
        fun findOuterClass(descriptor: n5.e): F5.D_2? {
            var superClass: n5.e? = null
            // Only the first qualifying supertype is taken, and entries for which k5.i.x is true
            // are skipped before the classifier test.
            for (supertype in descriptor.q().F().m()) {
                if (k5.i.x(supertype)) {
                    continue
                }
                val classifier = supertype.F().g()
                if (U5.e.l(classifier, n5.f_2.CLASS) || U5.e.l(classifier, n5.f_2.ENUM_CLASS)) {
                    superClass = classifier as n5.e
                    break
                }
            }
            if (superClass == null) {
                return null
            }
            // If the found class's L() is not an F5.D_2, the search repeats from that class. It
            // keeps climbing until it finds a match or reaches a class with nothing qualifying.
            return superClass.L() as? F5.D_2 ?: findOuterClass(superClass)
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            // Caching is keyed on the application context, not the passed one, so every context of
            // one application shares one answer.
            val applicationContext = context.applicationContext
            val previousContext = cachedContext
            if (previousContext != null) {
                val previousResult = cachedInstantApp
                // The comparison is by identity. A different application context forces a
                // recompute, and the cache is then overwritten for that context.
                if (previousResult != null && previousContext === applicationContext) {
                    return previousResult
                }
            }
            cachedInstantApp = null
            // When E2.b_2.b() is true, the package manager answers directly. Otherwise the answer
            // is whether the named runtime class can be loaded through this context's class
            // loader.
            if (E2.b_2.b()) {
                cachedInstantApp = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedInstantApp = true
                } catch (exception: ClassNotFoundException) {
                    // A missing class means false. Other loading errors are not caught: they leave
                    // cachedInstantApp null and cachedContext unchanged, so the next call
                    // recomputes.
                    cachedInstantApp = false
                }
            }
            cachedContext = applicationContext
            // This cannot be null here, because both branches above assign it before this point.
            return cachedInstantApp!!
        }

        @JvmStatic
        fun isMouseOrTouchpad(event: x0.l_2): Boolean {
            val changes = event.a as List<*>
            for (index in 0 until changes.size) {
                if ((changes[index] as x0.u_2).i == 2) {
                    continue
                }
                // The first change of another pointer type decides by the source of the motion event
                val motionEvent = event.a()
                if (motionEvent == null || !motionEvent.isFromSource(InputDevice.SOURCE_MOUSE)) {
                    val touchpadEvent = event.a()
                    if (touchpadEvent == null || !touchpadEvent.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
                        return false
                    }
                }
                break
            }
            return true
        }

        @JvmStatic
        fun isNonNullableObjectType(type: e5.v_2): Boolean {
            val javaClass = if (!type.isMarkedNullable) {
                val classifier = type.classifier
                if (classifier is e5.d_2) h5.p1_2.x(classifier) else null
            } else {
                null
            }
            return javaClass != null && javaClass != Void.TYPE
        }

        @JvmStatic
        fun isTrivialConstructor(callable: h5.t1): Boolean {
            // Both tests must hold: every element of callable.a() has r() identical to
            // e5.n_2.INSTANCE, and callable.name equals m of N() on h(). An empty a() passes the
            // first test. When h() is not an h5.t0_2, the name is compared with null.
            if (!(callable.a().all { it.r() === e5.n_2.INSTANCE })) return false
            return !(callable.name != ((callable.h() as? h5.t0_2)?.N())?.m)
        }

        @JvmStatic
        fun valuesMatch(source: R3.j_2, x1: Int, y1: Int, x2: Int, y2: Int): Boolean =
            runCatching { source.a(x2, y2) == source.a(x1, y1) }.getOrDefault(false)

        // Accepts #RGB, #ARGB, #RRGGBB and #AARRGGBB; other lengths give opaque black
        @JvmStatic
        fun parseHexColor(color: String): Int {
            // A missing leading hash throws IllegalArgumentException before the length is
            // examined.
            require(color.startsWith("#")) { "Invalid color value $color" }
            return when (color.length) {
                // Each 4-bit digit d becomes dd by multiplying by 0x11 at its byte position. A
                // value of 0xF80 gives red 0xFF0000, green 0x8800 and blue 0; with opaque alpha
                // OR'd in, the result is 0xFFFF8800.
                4 -> {
                    val rgb = f5.d_2.O(color.substring(1))
                    (rgb and 0xf) * 0x11 or ((rgb shr 8 and 0xf) * 0x110000 or (rgb shr 4 and 0xf) * 0x1100) or
                        0xFF000000.toInt()
                }
                // Uses the same digit doubling, with the top digit becoming alpha through
                // 0x11000000. A value of 0x8F00 gives 0x88FF0000.
                5 -> {
                    val argb = f5.d_2.O(color.substring(1))
                    (argb and 0xf) * 0x11 or ((argb shr 12 and 0xf) * 0x11000000 or (argb shr 8 and 0xf) * 0x110000 or
                        (argb shr 4 and 0xf) * 0x1100)
                }
                // Six digits carry no alpha, so full opacity is OR'd into the top byte. Eight
                // digits are used unchanged.
                7 -> f5.d_2.O(color.substring(1)) or 0xFF000000.toInt()
                9 -> f5.d_2.O(color.substring(1))
                else -> 0xFF000000.toInt()
            }
        }

        @JvmStatic
        fun parseDimension(value: String?, density: Density): Dp {
            // Null means no dimension and gives 0.dp.
            if (value == null) {
                return 0.dp
            }
            if (value.endsWith("dp")) {
                return value.removeSuffix("dp").toFloat().dp
            }
            // Any other unit, or a bare number with no unit, is rejected here.
            if (!value.endsWith("px")) {
                throw UnsupportedOperationException("value should ends with dp or px")
            }
            // Pixel values are converted with the given density, so "30px" at density 3 gives
            // 10.dp. A non-numeric prefix throws NumberFormatException from toFloat.
            return with(density) { value.removeSuffix("px").toFloat().toDp() }
        }

        // Stops after 1000 parameters
        @JvmStatic
        fun parseQueryString(query: String): o4.z_2 {
            // An empty query returns o4.y_2.b without creating a builder.
            if (query.lastIndex < 0) {
                return o4.y_2.b
            }
            val builder = o4.B_2(6)
            val lastIndex = query.lastIndex
            var count = 0
            var beginIndex = 0
            // equalsIndex holds the first '=' of the current pair, or -1 when none has been seen
            // yet. Later '=' characters stay inside the value.
            var equalsIndex = -1
            if (lastIndex >= 0) {
                var currentIndex = 0
                while (true) {
                    if (count == 1000) {
                        break
                    }
                    val ch = query[currentIndex]
                    // Each '&' closes the pair that runs from beginIndex up to it. For example,
                    // "a=1&b" yields a with value 1 here, and then b with no '=' after the loop.
                    if (ch == '&') {
                        parseQueryPair(builder, query, beginIndex, equalsIndex, currentIndex)
                        beginIndex = currentIndex + 1
                        count++
                        equalsIndex = -1
                    } else if (ch == '=' && equalsIndex == -1) {
                        equalsIndex = currentIndex
                    }
                    if (currentIndex == lastIndex) {
                        break
                    }
                    currentIndex++
                }
            }
            // The segment after the last '&' is added only when the cap was not reached. A
            // trailing '&' leaves an empty segment, which parseQueryPair ignores.
            if (count != 1000) {
                parseQueryPair(builder, query, beginIndex, equalsIndex, query.length)
            }
            return o4.C_2(builder.q as Map<*, *>, true)
        }

        @JvmStatic
        fun parseTileMode(tileMode: String): Int = when (tileMode) {
            "clamp" -> 0
            "repeated" -> 1
            "mirror" -> 2
            else -> throw UnsupportedOperationException("unknown tileMode: $tileMode")
        }

        @JvmStatic
        fun readKotlinMetadata(metadata: Metadata): I2.h_2 {
            // An empty metadataVersion array is rejected before any version object is built.
            if (!(metadata.metadataVersion.isNotEmpty())) {
                throw IllegalArgumentException("Provided Metadata instance does not have metadataVersion in it and therefore is malformed and cannot be read.")
            }
            // The flag for bit value 8 of extraInt is passed to O5.f_2 together with the version
            // numbers. The result must satisfy a(1, 1, 0), or reading stops with
            // IllegalArgumentException.
            val metadataVersion = O5.f_2(metadata.metadataVersion, (metadata.extraInt and 8) != 0)
            val isCompatible = metadataVersion.a(1, 1, 0)

            if (!isCompatible) {
                val requirement = if (isCompatible) {
                    "while maximum supported version is " + (if (metadataVersion.f) O5.f_2.g else O5.f_2.h) + ". To support newer versions, update the kotlin-metadata-jvm library."
                } else {
                    "while minimum supported version is 1.1.0 (Kotlin 1.0)."
                }
                throw IllegalArgumentException("Provided Metadata instance has version $metadataVersion, $requirement")
            }

            return try {
                // kind picks the result. Values 1, 2, 3 and 5 pass the whole metadata on. Value 4
                // builds a z5.h_2 whose f holds what I4.t_2.f0 returns for data1. Any other value
                // gives a fresh z5.j_2.
                when (metadata.kind) {
                    1 -> z5.f_2(metadata)

                    2 -> z5.g(metadata)

                    3 -> z5.j_2(metadata)

                    4 -> {
                        val header = I4.t_2.f0(metadata.data1)
                        z5.d_2(metadata.metadataVersion)
                        metadata.extraInt
                        z5.h_2(28).apply {
                            f = header
                        }
                    }

                    5 -> z5.i(metadata)

                    else -> z5.j_2(28).apply {
                        z5.d_2(metadata.metadataVersion)
                        metadata.extraInt
                    }
                }
            } catch (e: Throwable) {
                // IllegalArgumentException, VirtualMachineError and ThreadDeath pass through
                // unchanged. Every other throwable is wrapped in M6.a together with the original.
                if (e is IllegalArgumentException || e is VirtualMachineError || e is ThreadDeath) {
                    throw e
                }
                throw M6.a("Exception occurred when reading Kotlin metadata", e)
            }
        }

        @JvmStatic
        fun renderName(name: R5.e): String {
            // name.b() must be non-null, or this throws. The text stays bare only if it is not in
            // T5.n_2.a, consists of letters, digits and underscores, is non-empty, and starts with
            // a Java identifier start. So "foo_1" stays bare, while "1a" and "my name" are
            // backticked.
            val text = name.b()!!
            // isNotEmpty is tested before codePointAt(0), which would throw on empty text. Because
            // all is true for empty text, an empty name ends up as a pair of backticks.
            return if (text !in T5.n_2.a && text.all { char ->
                    char.isLetterOrDigit() || char == '_'
                } && text.isNotEmpty() && Character.isJavaIdentifierStart(text.codePointAt(0))) {
                text
            } else {
                "`$text`"
            }
        }

        @JvmStatic
        fun renderFlexibleType(
            lowerRendered: String,
            upperRendered: String,
            collectionsPrefix: () -> String,
            builtinsPrefix: () -> String,
            escape: (String) -> String,
        ): String? {
            // Three prefix pairs are tried in order, and the first that folds wins. With
            // collectionsPrefix "kotlin.collections.", a lower of
            // "kotlin.collections.MutableList<String>" and an upper of
            // "kotlin.collections.List<String>?" give "kotlin.collections.(Mutable)List<String>!".
            val collectionsPrefixValue = collectionsPrefix()
            return renderFlexibleBounds(
                lowerRendered = lowerRendered,
                lowerPrefix = "${collectionsPrefixValue}Mutable",
                upperRendered = upperRendered,
                upperPrefix = collectionsPrefixValue,
                foldedPrefix = "$collectionsPrefixValue(Mutable)",
            ) ?: renderFlexibleBounds(
                lowerRendered = lowerRendered,
                lowerPrefix = "${collectionsPrefixValue}MutableMap.MutableEntry",
                upperRendered = upperRendered,
                upperPrefix = "${collectionsPrefixValue}Map.Entry",
                foldedPrefix = "$collectionsPrefixValue(Mutable)Map.(Mutable)Entry",
            ) ?: run {
                // builtinsPrefix is called only when neither collection form matched. escape is
                // applied to the Array text but not to the prefix. If this form also fails, the
                // result is null.
                val builtinsPrefixValue = builtinsPrefix()
                renderFlexibleBounds(
                    lowerRendered = lowerRendered,
                    lowerPrefix = "$builtinsPrefixValue${escape("Array<")}",
                    upperRendered = upperRendered,
                    upperPrefix = "$builtinsPrefixValue${escape("Array<out ")}",
                    foldedPrefix = "$builtinsPrefixValue${escape("Array<(out) ")}",
                )
            }
        }

        @JvmStatic
        fun joinQualifiedName(names: List<R5.e>): String = buildString {
            for (name in names) {
                if (isNotEmpty()) append(".")
                append(renderName(name))
            }
        }

        @JvmStatic
        fun renderFlexibleBounds(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String,
        ): String? {
            // Both sides must carry their prefix. Otherwise null is returned, which lets
            // renderFlexibleType try its next pair.
            if (!lowerRendered.startsWith(lowerPrefix) || !upperRendered.startsWith(upperPrefix)) {
                return null
            }

            var lowerTail = lowerRendered.substring(lowerPrefix.length)
            val upperTail = upperRendered.substring(upperPrefix.length)
            // The folded text keeps the lower tail. When the tails differ only by nullability, the
            // lower spelling is shown with a trailing '!'.
            val combined = "$foldedPrefix$lowerTail"

            return when {
                lowerTail == upperTail -> combined
                isNullableVariantOf(
                    lower = lowerTail,
                    upper = upperTail,
                ) -> combined + "!"
                else -> null
            }
        }

        @JvmStatic
        fun throwOnFailure(value: Any?) {
            // Only an H4.n_2, as built by createFailure, makes this throw the exception held in q.
            // Any other value, including null, returns normally.
            if (value is H4.n_2) {
                throw value.q
            }
        }

        @JvmStatic
        fun toArrayList(list: List<Any?>): ArrayList<Any?> = if (list is ArrayList) list else ArrayList(list)

        @JvmStatic
        fun toJavaClass(type: e5.v_2?): Class<*>? {
            // Returns null for a null type or for a classifier other than e5.d_2. Otherwise the
            // result is h5.p1_2.v only when classifier.k() holds and one more test passes: either
            // h5.F1_2.j rejects the type, or h5.F1_2.r gives a type that h5.F1_2.j rejects and
            // isNonNullableObjectType does not accept.
            val classifier = type?.classifier
            if (classifier !is e5.d_2) return null

            return if (classifier.k() &&
                (!h5.F1_2.j(type) || h5.F1_2.r(type)?.let { unboxed ->
                    !h5.F1_2.j(unboxed) && !isNonNullableObjectType(unboxed)
                } == true)) {
                h5.p1_2.v(classifier)
            } else {
                null
            }
        }

        @JvmStatic
        fun getTypeParameterContainer(descriptor: n5.e): h5.t0_2 {
            // A null from either lookup throws C6.A_2, with the descriptor's m_3() in the message.
            // A non-null result of another type fails the cast with ClassCastException instead.
            val container = h5.F1_2.p(descriptor)?.let { h5.p1_2.y(it) }
            return container as h5.t0_2? ?: throw C6.A_2("Type parameter container is not resolved: ${descriptor.m_3()}")
        }

        @JvmStatic
        fun trimTrailingWhitespace(
            beginIndex: Int,
            endIndex: Int,
            str: String
        ): Int {
            // Moves left over whitespace but never below beginIndex, and returns an exclusive end.
            // For "ab  " over 0 to 4, the result is 2.
            var index = endIndex
            while (index > beginIndex) {
                if (!str[index - 1].isWhitespace()) {
                    break
                }
                index--
            }
            return index
        }

        @JvmStatic
        fun trimLeadingWhitespace(
            beginIndex: Int,
            endIndex: Int,
            str: String
        ): Int {
            // Returns the first non-whitespace index in [beginIndex, endIndex), or endIndex when
            // the span is all whitespace, which callers treat as empty.
            var index = beginIndex
            while (index < endIndex) {
                if (!str[index].isWhitespace()) {
                    break
                }
                index++
            }
            return index
        }

        @JvmStatic
        fun isNullableVariantOf(
            lower: String,
            upper: String,
        ): Boolean = lower == upper.replace("?", "") ||
                (upper.endsWith("?") && lower + "?" == upper) ||
                "($lower)?" == upper

        @JvmStatic
        fun packTwoFloats(f1: Float, f2: Float): Long {
            // Raw bits keep NaN payloads as they are, so unpacking the two halves gives back the
            // exact inputs.
            val i1 = java.lang.Float.floatToRawIntBits(f1).toLong()
            val i2 = java.lang.Float.floatToRawIntBits(f2).toLong()
            // The mask stops f2's bits from sign-extending into the high half. With f1 = 1.0f
            // (0x3F800000) and f2 = -0.0f (0x80000000), the result is 0x3F80000080000000; without
            // the mask, the high half would become all ones.
            return (i1 shl 32) or (i2 and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun coerceOffset(limit: Int, start: Int, end: Int, isRtl: Boolean): Int {
            // When start >= end, the result is end - start (zero or negative) left-to-right and 0
            // right-to-left. Now take limit 10, start 3, end 8. Left-to-right, start <= limit
            // holds, giving limit - start = 7. Right-to-left, both 5 > 10 and 3 > 10 fail, so the
            // last branch also gives 7.
            return if (start >= end) {
                if (isRtl) 0 else end - start
            } else if (if (isRtl) end - start > limit else start <= limit) {
                if (isRtl) limit else limit - start
            } else if (if (isRtl) start > limit else end - start <= limit) {
                if (isRtl) end - start else 0
            } else if (isRtl) limit - start else limit
        }

        @JvmStatic
        fun parseQueryPair(map: o4.B_2, str: String, beginIndex: Int, equalsIndex: Int, endIndex: Int) {
            // Without '=', the whole trimmed segment is a key and goes to map.I with an empty
            // list. With '=', key and value are trimmed separately, so " a = 1 " gives key a and
            // value 1 through map.u0. A key that trims to nothing adds nothing, even when a value
            // follows.
            if (equalsIndex == -1) {
                val keyStart = trimLeadingWhitespace(beginIndex, endIndex, str)
                val keyEnd = trimTrailingWhitespace(keyStart, endIndex, str)
                if (keyEnd > keyStart) {
                    val key = str.substring(keyStart, keyEnd)
                    map.I(key, emptyList<String>())
                    return
                }
            } else {
                val keyStart = trimLeadingWhitespace(beginIndex, equalsIndex, str)
                val keyEnd = trimTrailingWhitespace(keyStart, equalsIndex, str)
                if (keyEnd > keyStart) {
                    val key = str.substring(keyStart, keyEnd)
                    val valueStart = trimLeadingWhitespace(equalsIndex + 1, endIndex, str)
                    map.u0(key, str.substring(valueStart, trimTrailingWhitespace(valueStart, endIndex, str)))
                }
            }
        }

        @JvmStatic
        fun unwrapPrimitive(possiblyPrimitiveType: Any, useConstants: Boolean): Any {
            // The input is replaced only with useConstants and a K5.l_2 whose i is non-null. It
            // becomes K5.h_2.d of the name that Z5.b_2.b derives from i.t; every other case
            // returns the input. With useConstants, a value that is not a K5.m_2 throws
            // ClassCastException.
            if (useConstants) {
                val type = possiblyPrimitiveType as K5.m_2
                if (type is K5.l_2) {
                    val primitiveType = type.i
                    if (primitiveType != null) {
                        val internalName = Z5.b_2.b(primitiveType.t).d()
                        return K5.h_2.d(internalName)
                    }
                }
            }
            return possiblyPrimitiveType
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
            // The Bundle is sized to the pair count. A repeated key keeps its last value, since
            // later puts overwrite earlier ones.
            val bundle = Bundle(pairs.size)
            for ((key, value) in pairs) {
                // Branch order matters, because each later type also matches some earlier values.
                // Bundle comes before Parcelable, and CharSequence and all arrays come before
                // Serializable. A String therefore goes in as a CharSequence.
                when (value) {
                    // Null is stored through putString, so the key is present with a null value.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // The array's element type decides the put, checked as Parcelable, then
                        // String, then other CharSequence, then Serializable. Array<String> uses
                        // putStringArray, and any other element type throws with the element
                        // class's canonical name.
                        val componentType = value.javaClass.componentType!!
                        if (Parcelable::class.java.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        } else if (String::class.java.isAssignableFrom(componentType)) {
                            bundle.putStringArray(key, value as Array<String>)
                        } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(componentType)) {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $canonicalName for key \"$key\""
                                )
                            }
                            bundle.putSerializable(key, value as Serializable)
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    is SizeF -> bundle.putSizeF(key, value)
                    else -> {
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                }
            }
            return bundle
        }

        @JvmStatic
        fun checkNotNullElements(count: Int, objArr: Array<Any?>) {
            // Only the first count slots are checked. A count above the array size throws
            // ArrayIndexOutOfBoundsException, and zero or a negative count checks nothing.
            var index = 0
            while (index < count) {
                if (objArr[index] == null) {
                    throw NullPointerException("at index $index")
                } else {
                    index++
                }
            }
        }

        @Composable
        @JvmStatic
        fun rememberIsFocused(interactionSource: InteractionSource): MutableState<Boolean> {
            // The state survives recomposition and is not reset when interactionSource changes.
            // The effect then restarts with a new, empty list.
            val isFocused = remember { mutableStateOf(false) }
            LaunchedEffect(interactionSource) {
                // Keeping every open Focus handles overlapping focus. After Focus A, Focus B and
                // Unfocus A, the list still holds B, so the state stays true.
                val focusInteractions = mutableListOf<FocusInteraction.Focus>()
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is FocusInteraction.Focus -> focusInteractions.add(interaction)
                        is FocusInteraction.Unfocus -> focusInteractions.remove(interaction.focus)
                    }
                    isFocused.value = focusInteractions.isNotEmpty()
                }
            }
            return isFocused
        }

        @JvmStatic
        fun copyValueParameters(
            newValueParameterTypes: ArrayList<i6.y_2>,
            oldValueParameters: List<q5.S>,
            newOwner: n5.t_2
        ): ArrayList<q5.S> {
            // zip stops at the shorter list, so extra types or extra old parameters are dropped.
            val pairs = newValueParameterTypes.zip(oldValueParameters)
            val result = ArrayList<q5.S>(pairs.size)
            for ((type, oldParameter) in pairs) {
                result.add(
                    q5.S(
                        newOwner,
                        null,
                        oldParameter.v,
                        oldParameter.annotations,
                        oldParameter.name,
                        type,
                        oldParameter.Q0(),
                        oldParameter.x,
                        oldParameter.y,
                        if (oldParameter.z != null) Y5.e.j(newOwner).c().f(type) else null,
                        oldParameter.e()
                    )
                )
            }
            return result
        }

        @JvmStatic
        fun combineTypes(
            debugName: String,
            scopes: List<b6.o_2>
        ): b6.o_2 {
            // Entries equal to b6.n_2.b are dropped. A b6.a contributes the contents of its c
            // rather than itself.
            val flattened = r6.f_2()
            val empty: b6.o_2 = b6.n_2.b
            for (scope in scopes) {
                if (scope != empty) {
                    if (scope is b6.a) {
                        I4.u_2.l0(flattened, scope.c)
                    } else {
                        flattened.add(scope)
                    }
                }
            }
            // A q of 0 gives b6.n_2.b and a q of 1 gives the first entry itself. Only other values
            // build a new b6.a named debugName.
            return when (flattened.q) {
                0 -> empty
                1 -> flattened.get(0) as b6.o_2
                else -> {
                    b6.a(debugName, flattened.toTypedArray<b6.o_2>())
                }
            }
        }

        @JvmStatic
        fun readBuiltInsPackage(
            fqName: R5.c_2,
            storageManager: h6.k_2,
            module: n5.y_2,
            inputStream: InputStream
        ): f6.c_2 {
            val version: N5.a
            val ourVersion: O5.a
            // use closes the stream on every path, including the version-mismatch path and parse
            // failures.
            val proto: M5.H_2? = inputStream.use {
                version = z7.c_2.S(inputStream)
                ourVersion = N5.a.f
                // When version.b is 0, both b values must be 0 and the c values must be equal.
                // Otherwise b must match and version.c may not exceed ourVersion.c. For b 1, a c
                // of 3 passes against an ourVersion.c of 4, but a c of 5 fails.
                val compatible = if (version.b == 0) {
                    ourVersion.b == 0 && version.c == ourVersion.c
                } else {
                    version.b == ourVersion.b && version.c <= ourVersion.c
                }
                if (compatible) {
                    val registry = S5.h_2()
                    N5.b_2.a(registry)
                    val codedInput = S5.f_2(inputStream)
                    val message = M5.H_2.A.a(codedInput, registry) as S5.b_2
                    // Failures from codedInput.a(0) and from the check below both carry the parsed
                    // message in q when thrown.
                    try {
                        codedInput.a(0)
                    } catch (exception: S5.s_2) {
                        exception.q = message
                        throw exception
                    }
                    if (!message.a()) {
                        val exception = S5.s_2(C6.r_2().message)
                        exception.q = message
                        throw exception
                    }
                    message as M5.H_2
                } else {
                    null
                }
            }

            // A null proto comes only from the mismatch branch, and the thrown message names both
            // versions.
            if (proto == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: expected $ourVersion, actual $version." +
                            " Please update Kotlin"
                )
            }
            return f6.c_2(fqName, storageManager, module, proto, version)
        }

        @JvmStatic
        fun createFailure(exception: Throwable): H4.n_2 = H4.n_2(exception)

        @JvmStatic
        fun createCallableWrapper(
            callable: h5.n1_2,
            caller: i5.g,
            list: List<Any>?,
            isDefault: Boolean
        ): i5.g {
            // The caller is returned unchanged unless h5.F1_2.h holds for some parameter's t() or
            // for the return type. Only then is it wrapped in i5.A_2 with list and isDefault.
            if (!callable.parameters.any { parameter ->
                    h5.F1_2.h(parameter.t())
                } && !h5.F1_2.h(callable.returnType)) {
                return caller
            }
            return i5.A_2(callable, caller, list, isDefault)
        }

        @JvmStatic
        fun findParagraphIndex(index: Int, list: List<O0.s_2>): Int {
            // list must be non-empty, since last() throws on an empty list. An index past the last
            // entry's c is reported through U0.a.a before the search starts.
            val lastEnd = list.last().c
            if (index > list.last().c) {
                U0.a.a("Index $index should be less or equal than last line's end $lastEnd")
            }
            var low = 0
            var high = list.size - 1
            var result = 0
            while (true) {
                if (low > high) {
                    // A miss stores -(low + 1), the would-be insertion point, which the range
                    // check below then reports.
                    result = -(low + 1)
                    break
                }
                // Binary search for the entry with b <= index < c. With entries [0,5), [5,9) and
                // [9,12) and an index of 7, the first probe, at position 1, matches.
                result = (low + high) ushr 1
                val paragraph = list[result]
                val comparison = if (paragraph.b > index) 1 else if (paragraph.c <= index) -1 else 0
                if (comparison < 0) {
                    low = result + 1
                } else {
                    if (comparison <= 0) {
                        break
                    }
                    high = result - 1
                }
            }
            if (result >= 0 && result < list.size) {
                return result
            }
            U0.a.a(
                "Found paragraph index $result should be in range [0, ${list.size}).\n" +
                        "Debug info: index=$index, paragraphs=[${c1.a.a(list, null, O0.h_2(1), 31)}]"
            )
            return result
        }

        @JvmStatic
        fun findLineIndex(lineIndex: Int, list: List<O0.s_2>): Int {
            // Runs the same search over the d to e ranges by line index, but without checks. A
            // miss returns -(low + 1) to the caller.
            var low = 0
            var high = list.size - 1
            while (low <= high) {
                val middle = (low + high) ushr 1
                val paragraph = list[middle]
                val comparison = if (paragraph.d > lineIndex) 1 else if (paragraph.e <= lineIndex) -1 else 0
                when {
                    comparison < 0 -> {
                        low = middle + 1
                    }
                    comparison <= 0 -> {
                        return middle
                    }
                    else -> {
                        high = middle - 1
                    }
                }
            }
            return -(low + 1)
        }

        @JvmStatic
        fun findLineIndexAtY(list: ArrayList<O0.s_2>, y: Float): Int {
            // A y at or below 0 clamps to the first entry, and a y at or beyond the last entry's g
            // clamps to the last. Only values between go to the search over f to g.
            if (y <= 0.0f) {
                return 0
            }
            return if (y >= list.last().g) {
                list.lastIndex
            } else {
                var low = 0
                var high = list.size - 1
                while (low <= high) {
                    val middle = (low + high) ushr 1
                    val paragraph = list[middle]
                    val comparison = if (paragraph.f > y) 1 else if (paragraph.g <= y) -1 else 0
                    when {
                        comparison < 0 -> {
                            low = middle + 1
                        }
                        comparison <= 0 -> {
                            return middle
                        }
                        else -> {
                            high = middle - 1
                        }
                    }
                }
                -(low + 1)
            }
        }

        @JvmStatic
        fun forEachLineInRange(list: ArrayList<O0.s_2>, range: Long, action: (O0.s_2) -> Unit) {
            // Starts at the entry found for O0.O_2.f(range) and walks forward until an entry's b
            // reaches O0.O_2.e(range). Entries whose b equals c are skipped without stopping the
            // walk.
            for (paragraphIndex in findParagraphIndex(O0.O_2.f(range), list) until list.size) {
                val paragraph = list[paragraphIndex]
                if (paragraph.b >= O0.O_2.e(range)) {
                    return
                }
                if (paragraph.b != paragraph.c) {
                    action(paragraph)
                }
            }
        }

        @JvmStatic
        fun getUnboxMethod(clazz: Class<*>, callable: h5.n1_2): Method = try {
            // Only methods declared directly on clazz are searched. A missing "unbox-impl" becomes
            // C6.A_2, naming the class and the callable.
            clazz.getDeclaredMethod("unbox-impl")
        } catch (exception: NoSuchMethodException) {
            throw C6.A_2("No unbox method found in inline class: $clazz (calling $callable)")
        }
    }
}
