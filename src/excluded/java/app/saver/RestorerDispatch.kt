/*
 * Turns a single argument into a result by switching on an index that is fixed when the object is
 * built, so one class can stand in for many unrelated one-argument lambdas. Several branches
 * rebuild text style objects from saved lists, reading fixed positions and passing each one
 * through its own saver. Other branches convert between Offset and AnimationVector2D, add elements
 * to serial descriptors, set semantics properties, configure a keyframe animation or format a
 * parse failure. Each branch casts the argument to the type it expects, so the caller must pair
 * each index with the matching argument.
 */
package app.saver

import app.animation.AnimationVector2D
import app.animation.KeyframesConfig
import app.collections.SharedList
import app.collections.SharedMap
import app.crypto.Algorithm
import app.format.ParseFailure
import app.geometry.Offset
import app.motion.standardEasing
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.semantics.markHeading
import app.semantics.setRole
import app.style.LineBreak
import app.style.Linearity
import app.style.TextMotion
import app.textfield.TextFieldValue
import app.vectors.unspecifiedAnimationVector
import io.github.jan.supabase.collections.AtomicMutableList
import io.github.jan.supabase.collections.AtomicMutableMap
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

// A saved `false` is read as an absent value unless the saver is a ValueClassSaver.
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class RestorerDispatch(@JvmField val index: Int) : (Any?) -> Any? {
    /**
     * A wrong argument type for the chosen index throws ClassCastException, and any index outside
     * 0–28 returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (index) {
        // A null saved string throws NullPointerException here instead of building an empty state.
        0 -> ContentState((p1 as String?)!!)
        // Because && binds tighter than ||, each test reads as (saved == false and saver is not a
        // ValueClassSaver) or saved == null. So null always yields null, while false yields null
        // only for ordinary savers. For example, list[0] == false with a plain textAlignSaver
        // gives null, and the !! then throws.
        1 -> {
            val list = p1 as List<Any?>
            val savedAlign = list[0]
            // The values wrapped in !! (align, direction, line height, line break, hyphens) must
            // be present, while indent, platform style, line height style and motion may stay
            // null.
            val textAlign = (if (savedAlign == false && textAlignSaver !is ValueClassSaver<*, *> || savedAlign == null) null
                else textAlignSaver.restore(savedAlign))!!
            val savedDirection = list[1]
            val textDirection = (if (savedDirection == false && textDirectionSaver !is ValueClassSaver<*, *> || savedDirection == null) null
                else textDirectionSaver.restore(savedDirection))!!
            val savedLineHeight = list[2]
            val lineHeight = (if (savedLineHeight == false && textUnitSaver !is ValueClassSaver<*, *> || savedLineHeight == null) null
                else textUnitSaver.restore(savedLineHeight))!!
            val savedIndent = list[3]
            val textIndent = if (savedIndent == false && textIndentSaver !is ValueClassSaver<*, *> || savedIndent == null) null
                else textIndentSaver.restore(savedIndent)
            val savedPlatformStyle = list[4]
            val platformStyle = if (savedPlatformStyle == false && platformParagraphStyleSaver !is ValueClassSaver<*, *> || savedPlatformStyle == null) null
                else platformParagraphStyleSaver.restore(savedPlatformStyle)
            val savedLineHeightStyle = list[5]
            val lineHeightStyle = if (savedLineHeightStyle == false && lineHeightStyleSaver !is ValueClassSaver<*, *> || savedLineHeightStyle == null) null
                else lineHeightStyleSaver.restore(savedLineHeightStyle)
            val savedLineBreak = list[6]
            val lineBreak = (if (savedLineBreak == false && lineBreakSaver !is ValueClassSaver<*, *> || savedLineBreak == null) null
                else lineBreakSaver.restore(savedLineBreak))!!
            val savedHyphens = list[7]
            val hyphens = (if (savedHyphens == false && hyphensSaver !is ValueClassSaver<*, *> || savedHyphens == null) null
                else hyphensSaver.restore(savedHyphens))!!
            val savedMotion = list[8]
            val textMotion = if (savedMotion == false && textMotionSaver !is ValueClassSaver<*, *> || savedMotion == null) null
                else textMotionSaver.restore(savedMotion)
            ParagraphStyle(textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion)
        }
        // Rebuilds a SpanStyle from a saved list using the same null-or-false rule; color, font
        // size, letter spacing and background are required and throw if absent.
        2 -> {
            val list = p1 as List<Any?>
            val savedColor = list[0]
            val color = (if (savedColor == false && colorSaver !is ValueClassSaver<*, *> || savedColor == null) null
                else colorSaver.restore(savedColor))!!
            val savedFontSize = list[1]
            val fontSize = (if (savedFontSize == false && textUnitSaver !is ValueClassSaver<*, *> || savedFontSize == null) null
                else textUnitSaver.restore(savedFontSize))!!
            val savedWeight = list[2]
            val fontWeight = if (savedWeight == false && fontWeightSaver !is ValueClassSaver<*, *> || savedWeight == null) null
                else fontWeightSaver.restore(savedWeight)
            val savedFontStyle = list[3]
            val fontStyle = if (savedFontStyle == false && fontStyleSaver !is ValueClassSaver<*, *> || savedFontStyle == null) null
                else fontStyleSaver.restore(savedFontStyle)
            val savedSynthesis = list[4]
            val fontSynthesis = if (savedSynthesis == false && fontSynthesisSaver !is ValueClassSaver<*, *> || savedSynthesis == null) null
                else fontSynthesisSaver.restore(savedSynthesis)
            // Font feature settings are stored as a plain String with no saver, and null passes
            // through unchanged.
            val fontFeatureSettings = list[6] as String?
            val savedLetterSpacing = list[7]
            val letterSpacing = (if (savedLetterSpacing == false && textUnitSaver !is ValueClassSaver<*, *> || savedLetterSpacing == null) null
                else textUnitSaver.restore(savedLetterSpacing))!!
            val savedBaselineShift = list[8]
            val baselineShift = if (savedBaselineShift == false && baselineShiftSaver !is ValueClassSaver<*, *> || savedBaselineShift == null) null
                else baselineShiftSaver.restore(savedBaselineShift)
            val savedTransform = list[9]
            val textGeometricTransform = if (savedTransform == false && textGeometricTransformSaver !is ValueClassSaver<*, *> || savedTransform == null) null
                else textGeometricTransformSaver.restore(savedTransform)
            val savedLocales = list[10]
            val localeList = if (savedLocales == false && localeListSaver !is ValueClassSaver<*, *> || savedLocales == null) null
                else localeListSaver.restore(savedLocales)
            val savedBackground = list[11]
            val background = (if (savedBackground == false && colorSaver !is ValueClassSaver<*, *> || savedBackground == null) null
                else colorSaver.restore(savedBackground))!!
            val savedDecoration = list[12]
            val textDecoration = if (savedDecoration == false && textDecorationSaver !is ValueClassSaver<*, *> || savedDecoration == null) null
                else textDecorationSaver.restore(savedDecoration)
            val savedShadow = list[13]
            val shadow = if (savedShadow == false && shadowSaver !is ValueClassSaver<*, *> || savedShadow == null) null
                else shadowSaver.restore(savedShadow)
            // The first five arguments are passed by position and the rest by name, so their order
            // must match the constructor's leading parameters.
            SpanStyle(
                color,
                fontSize,
                fontWeight,
                fontStyle,
                fontSynthesis,
                fontFeatureSettings = fontFeatureSettings,
                letterSpacing = letterSpacing,
                baselineShift = baselineShift,
                textGeometricTransform = textGeometricTransform,
                localeList = localeList,
                background = background,
                textDecoration = textDecoration,
                shadow = shadow,
            )
        }
        3 -> {
            val list = p1 as List<Any>
            // A null or missing padding flag throws NullPointerException; a non-Boolean value
            // throws ClassCastException.
            val includeFontPadding = (list[0] as Boolean?)!!
            val savedMatch = list[1]
            val emojiSupportMatch = (if (savedMatch == false && emojiSupportMatchSaver !is ValueClassSaver<*, *> || savedMatch == null) null
                else emojiSupportMatchSaver.restore(savedMatch))!!
            // The constructor takes the emoji match first, which is the reverse of the list order.
            PlatformParagraphStyle(emojiSupportMatch, includeFontPadding)
        }
        // Wraps the saved Int directly, without a saver or null check.
        4 -> EmojiSupportMatch(p1 as Int)
        5 -> LineBreak(p1 as Int)
        // Rebuilds TextMotion; both the linearity and the subpixel flag are required.
        6 -> {
            val list = p1 as List<Any>
            val savedLinearity = list[0]
            val linearity = (if (savedLinearity == false && linearitySaver !is ValueClassSaver<*, *> || savedLinearity == null) null
                else linearitySaver.restore(savedLinearity))!!
            val subpixelTextPositioning = (list[1] as Boolean?)!!
            TextMotion(linearity, subpixelTextPositioning)
        }
        7 -> Linearity(p1 as Int)
        // Elements are added in call order, so "algorithm" comes before "parameters" in the
        // descriptor.
        8 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            builder.element("algorithm", Algorithm.serializer().descriptor)
            builder.element("parameters", buildSerialDescriptor("Any", SerialKind.CONTEXTUAL))
            Unit
        }
        9 -> {
            val offset = p1 as Offset
            // The packed Long holds the x float bits in the high 32 bits and the y float bits in
            // the low 32 bits.
            val packed = offset.packedValue
            // Both halves NaN marks an unspecified offset
            if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                // For Offset(1f, 2f), the high half 0x3F800000 gives 1.0f and the low half
                // 0x40000000 gives 2.0f.
                AnimationVector2D(
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
                )
            } else {
                unspecifiedAnimationVector
            }
        }
        // Inverse of branch 9: it packs v1 into the high half and v2 into the low half of a new
        // Offset.
        10 -> {
            val vector = p1 as AnimationVector2D
            // Masking v2 is needed because toLong sign-extends. For example, -1f has raw bits
            // 0xBF800000, which would become 0xFFFFFFFFBF800000 and overwrite every bit of v1
            // after the or.
            val packed = (vector.v1.toRawBits().toLong() shl 32) or (vector.v2.toRawBits().toLong() and 0xffffffffL)
            Offset(packed)
        }
        // For position 4 and message "x", this yields "position 4: 'x'".
        11 -> {
            val failure = p1 as ParseFailure
            "position ${failure.position}: '${failure.message()}'"
        }
        // Branches 12–14 each add one element with the given name and the serializer's descriptor,
        // then return Unit.
        12 -> {
            (p1 as ClassSerialDescriptorBuilder).element("days", Int.serializer().descriptor)
            Unit
        }
        13 -> {
            (p1 as ClassSerialDescriptorBuilder).element("months", Int.serializer().descriptor)
            Unit
        }
        14 -> {
            (p1 as ClassSerialDescriptorBuilder).element("nanoseconds", Long.serializer().descriptor)
            Unit
        }
        // Rebuilds a TextFieldValue; both the text and the selection must be restorable, or the !!
        // throws.
        15 -> {
            val list = p1 as List<Any>
            val savedText = list[0]
            val text = (if (savedText == false && annotatedStringSaver !is ValueClassSaver<*, *> || savedText == null) null
                else annotatedStringSaver.restore(savedText))!!
            val savedSelection = list[1]
            val selection = (if (savedSelection == false && textRangeSaver !is ValueClassSaver<*, *> || savedSelection == null) null
                else textRangeSaver.restore(savedSelection))!!
            TextFieldValue(text, selection)
        }
        // Branches 16 and 18 run the same call, as do 17 and 19.
        16 -> {
            (p1 as SemanticsReceiver).setRole(0)
            Unit
        }
        17 -> {
            (p1 as SemanticsReceiver).markHeading()
            Unit
        }
        18 -> {
            (p1 as SemanticsReceiver).setRole(0)
            Unit
        }
        19 -> {
            (p1 as SemanticsReceiver).markHeading()
            Unit
        }
        // Ignores the argument and always returns true.
        20 -> true
        21 -> {
            (p1 as SemanticsReceiver).set(SemanticsKeys.markerKey, Unit)
            Unit
        }
        // Ignores the argument and does nothing.
        22 -> Unit
        // Each turn moves for 300 ms and then holds for 1200 ms, for example 90° at 300, held to
        // 1500.
        23 -> {
            // Quarter turns with a pause after each over a six-second cycle
            with(p1 as KeyframesConfig<Float>) {
                durationMillis = 6000
                (90.0f at 300).easing = standardEasing
                90.0f at 1500
                180.0f at 1800
                180.0f at 3000
                270.0f at 3300
                270.0f at 4500
                360.0f at 4800
                360.0f at 6000
            }
            Unit
        }
        // Stores true under the flag key, while branch 21 stores Unit under the marker key.
        24 -> {
            (p1 as SemanticsReceiver).set(SemanticsKeys.flagKey, true)
            Unit
        }
        // Branches 25–27 hand the cast argument to the named static helpers and return whatever
        // they return.
        25 -> AtomicMutableList.g(p1 as SharedList<*>)
        26 -> AtomicMutableMap.b(p1 as SharedMap<*, *>)
        27 -> InstantComponentSerializer.a(p1 as ClassSerialDescriptorBuilder)
        // Index 28 and any unknown index return Unit without touching the argument.
        28 -> Unit
        else -> Unit
    }
}
