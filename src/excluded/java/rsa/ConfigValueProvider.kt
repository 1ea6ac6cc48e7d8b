/*
 * Supplies measurement flag values, Android typefaces and type neighbors from one class, plus
 * static helpers that search a newline-separated byte table and build file paths. The kind field
 * is set at construction and is the only instance state, and only get() reads it. Every other
 * member works from its arguments alone. The two typeface methods share createTypeface, and
 * fromFile feeds toPath, which copies the string into a GrowableBuffer before PathCodec converts
 * it.
 */
package rsa

import android.graphics.Typeface
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.D3
import com.google.android.gms.internal.measurement.E3
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.V3
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.s3_2
import java.io.File
import flags.FlagDefaults
import flags.FlagSupplier
import fonts.FontWeightSpec
import fonts.GenericFontFamily
import fonts.PlatformTypefaceFactory
import graph.NeighborProvider
import iobuf.ByteArrayView
import iobuf.FilePath
import iobuf.GrowableBuffer
import lookup.LookupConstants
import pathutil.PathCodec
import text.DefaultCharsets
import typeutil.SupertypeLookup
import types.TypeHandle
import ui.UiNode
import util.ByteTables

open class ConfigValueProvider : FlagSupplier, PlatformTypefaceFactory, NeighborProvider {
    /**
     * Chooses which branch of get() runs: values 4 to 20 have their own branches, and any other
     * value, including the 2 set from a UiNode, takes the else branch.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The node may be null and is not kept; only kind is set.
     */
    constructor(node: UiNode?) {
        kind = 2
    }

    companion object {
        // Binary search over newline-separated entries, comparing them with the dot-joined labels
        @JvmStatic
        fun binarySearch(input: ByteArrayView, labels: Array<ByteArrayView>, labelIndex: Int): String? {
            // Lines must be sorted byte-wise, and each must end with a newline byte (10), the last
            // one included, because the end scan below has no bound check. Labels from labelIndex
            // onward are compared as if joined by dots, so labels b and c match the line b.c.
            LookupConstants.DEFAULT_LABEL
            var high = input.size()
            var low = 0
            while (low < high) {
                // mid falls somewhere in [low, high) and is walked back to the newline before its
                // line, or to -1 for the first line, so start is always the first byte of a line.
                var mid = (low + high) / 2
                while (mid > -1 && input.byteAt(mid) != 10.toByte()) {
                    mid--
                }
                val start = mid + 1
                var length = 1
                var end: Int
                while (true) {
                    end = start + length
                    if (input.byteAt(end) == 10.toByte()) {
                        break
                    }
                    length++
                }
                val lineLength = end - start
                var current = labelIndex
                // When a label runs out, expectDot makes the next step compare a literal dot (46)
                // with the line. byteIndex is reset to -1 so that the increment after that dot
                // brings it to 0.
                var expectDot = false
                var byteIndex = 0
                var offset = 0
                var compare: Int
                while (true) {
                    val left: Int
                    if (expectDot) {
                        left = 46
                        expectDot = false
                    } else {
                        val labelByte = labels[current].byteAt(byteIndex)
                        ByteTables.LOOKUP
                        // Both sides are masked to 0..255, so bytes compare unsigned, matching a
                        // byte-wise sort order.
                        left = labelByte.toInt() and 0xff
                    }
                    val inputByte = input.byteAt(start + offset)
                    ByteTables.LOOKUP
                    compare = left - (inputByte.toInt() and 0xff)
                    if (compare != 0) {
                        break
                    }
                    offset++
                    byteIndex++
                    if (offset == lineLength) {
                        // The loop also stops when the line or the last label is used up; compare
                        // is 0 then, and the leftover lengths decide the order.
                        break
                    }
                    if (labels[current].size() != byteIndex) {
                        continue
                    }
                    if (current == labels.size - 1) {
                        break
                    }
                    current++
                    byteIndex = -1
                    expectDot = true
                }
                // A positive compare means the labels sort after this line, so low moves to the
                // start of the next line; a zero compare goes on to the length check.
                if (compare >= 0) {
                    if (compare > 0) {
                        low = end + 1
                        continue
                    }
                    // Only one side can still have bytes left, since the loop ends as soon as
                    // either runs out, so the dots the remaining labels would need never change
                    // the outcome.
                    val remainingLine = lineLength - offset
                    var remainingLabels = labels[current].size() - byteIndex
                    current++
                    val count = labels.size
                    while (current < count) {
                        remainingLabels += labels[current].size()
                        current++
                    }
                    // More label bytes left means the line is a proper prefix of the target and
                    // sorts first, so the search moves past it. Equal counts mean an exact match.
                    // Example: labels b and c against the line b.c leave 0 and 0, so b.c is
                    // returned.
                    if (remainingLabels >= remainingLine) {
                        if (remainingLabels <= remainingLine) {
                            // The matching line is decoded without its newline, using
                            // DefaultCharsets.DEFAULT.
                            return input.slice(start, lineLength + start).decode(DefaultCharsets.DEFAULT)
                        }
                        low = end + 1
                        continue
                    }
                }
                // Reached for a negative compare or when the line outruns the labels. mid sits at
                // the newline before this line, or at -1, so high = mid drops this line and every
                // line after it.
                high = mid
            }
            return null
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: FontWeightSpec, style: Int): Typeface {
            // Style 0, NORMAL weight and a null or empty family return the shared Typeface.DEFAULT
            // without creating anything.
            if (style == 0 && weight == FontWeightSpec.NORMAL && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // Otherwise the named family, or DEFAULT when the name is null, becomes the base and
            // weight.value is applied. Only style 1 is italic, so style 2, for example, gives an
            // upright face.
            return Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
                weight.value,
                style == 1
            )
        }

        @JvmStatic
        fun toPath(s: String, normalize: Boolean): FilePath {
            PathCodec.DELIMITER
            // The string is copied into a fresh buffer because PathCodec.toPath reads from a
            // GrowableBuffer; normalize is passed through unchanged.
            val buffer = GrowableBuffer()
            buffer.writeString(s)
            return PathCodec.toPath(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): FilePath {
            FilePath.SEPARATOR
            val s = file.toString()
            return toPath(s, false)
        }
    }

    override fun neighbors(o: Any?): Iterable<*>? {
        // o must be a TypeHandle or null, and the result must be an Iterable or null; anything
        // else throws ClassCastException.
        return SupertypeLookup.INSTANCE.invoke(o as TypeHandle?) as Iterable<*>?
    }

    override fun createNamed(family: GenericFontFamily, weight: FontWeightSpec, style: Int): Typeface {
        // The generic family's name (serif, monospace, ...) is the platform family asked for.
        return createTypeface(family.name, weight, style)
    }

    fun matches(sequence: CharSequence?): Boolean {
        return false
    }

    /**
     * With a null family, createTypeface starts from Typeface.DEFAULT, or returns it outright for
     * style 0 and NORMAL weight.
     */
    override fun createDefault(weight: FontWeightSpec, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    // Reads the measurement flag selected by kind
    override fun get(): Any? {
        // Each branch reads one flag through b() and casts it to Boolean, Long or String?, so a
        // flag holding another type throws ClassCastException. Kinds 7, 9 and 10 skip the
        // FlagDefaults.REGISTERED read that the other branches do first.
        return when (kind) {
            4 -> {
                FlagDefaults.REGISTERED
                q3_2.r.q.q as r3_2
                s3_2.a.b() as Boolean
            }
            5 -> {
                FlagDefaults.REGISTERED
                n3_2.r.q.q as o3_2
                p3_2.a.b() as Boolean
            }
            6 -> {
                FlagDefaults.REGISTERED
                j4_2.r.get()
                l4_2.h.b() as Boolean
            }
            7 -> {
                I3_2.r.q.q as J3_2
                K3_2.a.b() as Boolean
            }
            8 -> {
                FlagDefaults.REGISTERED
                U3_2.r.q.q as V3
                W3_2.a.b() as Boolean
            }
            9 -> {
                h3_2.r.q.q as i3_2
                j3_2.a.b() as Boolean
            }
            10 -> {
                C3_2.r.q.q as D3
                E3.a.b() as Boolean
            }
            11 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.l.b() as String?
            }
            12 -> {
                FlagDefaults.REGISTERED
                R3_2.r.get()
                T3_2.b.b() as Boolean
            }
            13 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.N.b() as Long
            }
            14 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.h.b() as Long
            }
            15 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.q0.b() as Long
            }
            16 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.E.b() as Long
            }
            17 -> {
                FlagDefaults.REGISTERED
                O3_2.r.get()
                Q3_2.b.b() as Long
            }
            18 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.a0.b() as Long
            }
            19 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.V.b() as String?
            }
            20 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.Y.b() as String?
            }
            else -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.c.b() as Boolean
            }
        }
    }
}
