/*
 * Groups unrelated stateless helpers in one object. They pick channel arguments from a capacity,
 * pack pairs of 32-bit values into a Long, turn date text into epoch milliseconds, rewrite
 * prefixed names, round values while refusing NaN, copy URL builders and escape bytes into
 * printable text. The packing helpers all use one layout: the first value goes in the high 32 bits
 * and the second in the low 32 bits. No method here reads or assigns the two nullable fields, and
 * no method needs another to be called first.
 */
package app.ui.management

import android.view.DragEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.internal.measurement.Z1_2
import app.data.model.AppColors
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.sp
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

// Shared helpers: date and time parsing, URL copying, name and enum utilities,
// and byte escaping.
object AnalyticsComponents {

    @JvmField
    var primaryHolder: q0.f_2? = null
    @JvmField
    var icon: q0.f_2? = null

    /**
     * Reads the capacity from config.a and passes it to E6.k_2.a. Int.MAX_VALUE is its own case
     * and goes with the arguments 6 and null. Any other capacity, including zero or a negative
     * one, goes with 4 and E6.a.SUSPEND.
     */
    fun configureWebSocket(owner: E6.g, config: io.ktor.websocket.a): E6.d_2 {
        val capacity = config.a
        return if (capacity == Int.MAX_VALUE) E6.k_2.a(Int.MAX_VALUE, 6, null) else E6.k_2.a(capacity, 4, E6.a.SUSPEND)
    }

    /**
     * Only bit 1 of mask is read. When it is set, b6.f_2.m replaces the caller's filter; for
     * example, mask 3 uses b6.f_2.m and mask 2 keeps filter. The chosen filter goes to scope.c
     * together with b6.l_2.r.
     */
    fun queryCollection(scope: b6.q_2, filter: b6.f_2, mask: Int): Collection<*> {
        val kindFilter = if ((mask and 1) != 0) b6.f_2.m else filter
        return scope.c(kindFilter, b6.l_2.r)
    }

    fun packDragPosition(event: S0.n_2): Long {
        // The cast throws ClassCastException if event.q holds anything other than an android
        // DragEvent.
        val dragEvent = event.q as DragEvent
        val x = dragEvent.x
        val y = dragEvent.y
        // The raw float bits of x fill the high 32 bits and those of y the low 32 bits. Masking
        // y's widened value with 0xffffffff keeps its sign bit from spreading into the high half
        // and overwriting x.
        return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
    }

    /**
     * Returns the five-bit field that starts at bit shift. For value 200 and shift 2, 200 shr 2 is
     * 50, and 50 and 31 is 18.
     */
    fun extractBits(value: Int, shift: Int) = (value shr shift) and 31

    /**
     * Walks text up to end one token at a time, taking token bounds from indexOfSafeChar. Each
     * field is filled from the first token that matches its pattern. The time pattern is tried
     * first, then day, month and year. A field that is already filled is skipped, so a later
     * matching token is tried against the remaining patterns instead. Any field left at -1 or out
     * of range makes a require call throw IllegalArgumentException before a calendar is built.
     */
    fun parseDateToMillis(end: Int, text: String): Long {
        var pos = indexOfSafeChar(text, 0, end, false)

        var year = -1
        var month = -1
        var day = -1
        var hour = -1
        var minute = -1
        var second = -1
        // One matcher serves every token. region limits it to the current token and usePattern
        // swaps the pattern while keeping that region, so matches() must cover the whole token,
        // not just a part of it.
        val matcher = X6.i.n.matcher(text)
        while (pos < end) {
            val tokenEnd = indexOfSafeChar(text, pos + 1, end, true)
            matcher.region(pos, tokenEnd)
            // Because the time test runs first, a token that matches the time pattern is never
            // tried as a day, month or year.
            if (hour == -1 && matcher.usePattern(X6.i.n).matches()) {
                hour = matcher.group(1).toInt()
                minute = matcher.group(2).toInt()
                second = matcher.group(3).toInt()
            } else if (day == -1 && matcher.usePattern(X6.i.m).matches()) {
                day = matcher.group(1).toInt()
            } else if (month == -1 && matcher.usePattern(X6.i.l).matches()) {
                val monthString = matcher.group(1).lowercase(Locale.US)
                // The month number follows from where the token sits in the month pattern.
                month = v6.h_2.H0(X6.i.l.pattern(), monthString, 0, false, 6) / 4
            } else if (year == -1 && matcher.usePattern(X6.i.k).matches()) {
                year = matcher.group(1).toInt()
            }
            // Moves past the end of the current token, to where the next token begins.
            pos = indexOfSafeChar(text, tokenEnd + 1, end, false)
        }

        // Two-digit years: 70-99 map to 19xx, 0-69 to 20xx.
        if (year in 70..99) {
            year += 1900

        }
        // This runs after the 19xx step, so a year already raised into 1970 to 1999 is not changed
        // again. For example, 94 becomes 1994 and 5 becomes 2005.
        if (year in 0..69) {
            year += 2000
        }
        // Years from 100 to 1600 pass through both mappings unchanged and fail here. So does a
        // year that was never found and is still -1.
        require(year >= 1601)
        require(month != -1)
        // Day 31 passes this check for every month. The non-lenient calendar below is what rejects
        // a day that the month does not have.
        require(day in 1..31)
        require(hour in 0..23)
        require(minute in 0..59)
        require(second in 0..59)
        val calendar = GregorianCalendar(Y6.f_2.a_2)
        // With leniency off, an impossible combination such as day 31 in a 30-day month makes
        // timeInMillis throw IllegalArgumentException. A lenient calendar would roll into the next
        // month instead.
        calendar.isLenient = false
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)  // MONTH is 0-based
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        // Cleared so the result does not keep the milliseconds of the moment the calendar was
        // created.
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Gives null unless the identifier starts with prefix and has more characters after it. Flag 8
     * discards newPrefix. If a newPrefix is left, the prefix is swapped for it. Otherwise flag 4
     * decides between returning name unchanged and stripping the prefix and then lowering its
     * leading capitals. Every rewritten result must still pass R5.e.f.
     */
    fun getSimpleNameWithPrefix(name: R5.e, prefix: String, newPrefixArg: String?, flags: Int): R5.e? {
        var newPrefix = newPrefixArg
        val stripPrefix = (flags and 4) != 0
        if ((flags and 8) != 0)
            newPrefix = null
        if (name.r) return null
        val identifier = name.c()
        // An identifier equal to prefix is rejected as well, so there is always a character at
        // index prefix.length below.
        if (!v6.o_2.t0(identifier, prefix, false) || identifier.length == prefix.length) return null
        val charAt = identifier[prefix.length]
        // A lower-case letter 'a' to 'z' right after the prefix rejects the name ('{' is the
        // character after 'z').
        if ('a' <= charAt && charAt < '{') {
            return null
        }
        // newPrefix wins over stripping: with both flag 4 and a newPrefix, the prefix is replaced
        // and nothing is lowered.
        if (newPrefix != null)
            return R5.e.e("$newPrefix${v6.h_2.P0(identifier, prefix)}")
        // Without flag 4 and without a newPrefix, the original name object is returned, not a
        // rebuilt one.
        if (!stripPrefix) return name
        var stripped = v6.h_2.P0(identifier, prefix)
        // Lowering happens only when C1_2.O accepts index 0. Otherwise the stripped text goes
        // unchanged to the R5.e.f check.
        if (stripped.isNotEmpty() && C1_2.O(0, stripped)) {
            val isUpperCase: (Int) -> Boolean = { C1_2.O(it, stripped) }
            // The run rule applies only when the first two characters both pass C1_2.O. A single
            // passing first character goes to the 'A' to 'Z' branch below.
            if (stripped.length != 1 && C1_2.O(1, stripped)) {
                // Lower-case the leading run of capitals, except the one that starts the next word.
                val firstNonUpper = stripped.indices.firstOrNull {
                    !isUpperCase(it)
                }
                // When every index passes C1_2.O, firstNonUpper is null and the whole string goes
                // through C1_2.a0.
                if (firstNonUpper != null) {
                    // head stops one short of the first non-matching index. With that index at 4,
                    // characters 0 to 2 go through a0, and the text from index 3 on is kept as it
                    // is.
                    var head = stripped.substring(0, firstNonUpper - 1)
                    head = C1_2.a0(head)
                    stripped = head + stripped.substring(firstNonUpper - 1)
                } else
                    stripped = C1_2.a0(stripped)
            } else if (stripped.isNotEmpty()) {
                val first = stripped[0]
                // Only 'A' to 'Z' are lowered here ('[' is the character after 'Z'). Any other
                // first character stays.
                if ('A' <= first && first < '[')

                    stripped = Character.toLowerCase(first) + stripped.substring(1)
            }
        }

        // If the rewritten text fails R5.e.f, the method gives null instead of an invalid name.
        if (!R5.e.f(stripped)) return null
        return R5.e.e(stripped)
    }

    /**
     * An empty data1 array throws M6.a with the message below. Any non-empty array is returned as
     * it is.
     */
    fun readMetadataData(metadata: Metadata): Array<String> {
        val data: Array<String> = metadata.data1.takeIf { it.isNotEmpty() }
            ?: throw M6.a("Metadata is missing: kotlin.Metadata.data1 must not be an empty array", 0)
        return data
    }

    /**
     * Builds a factory from vmClass and qualifier, wraps the store, factory and extras in C1.A_2,
     * and asks it through F for the instance under a key made from the class name. Two calls for
     * the same class therefore use the same key string.
     */
    fun resolveViewModel(vmClass: e5.d_2, viewModelStore: J5.q_2, extras: K1.b_2, qualifier: H7.a?): androidx.lifecycle.U {
        val factory = O.p_2(vmClass, qualifier)
        val provider = C1.A_2(viewModelStore, factory, extras)
        vmClass.n()
        // A null result from vmClass.n() throws IllegalArgumentException before any lookup
        // happens.
        val className = vmClass.n() ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        return provider.F(
            vmClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
        )
    }

    /**
     * Math.round rounds halves up: 2.5f gives 3 and -2.5f gives -2. Infinities clamp to
     * Int.MAX_VALUE or Int.MIN_VALUE. NaN is the only input refused, because Math.round would
     * otherwise return 0 for it.
     */
    fun safeRoundToInt(value: Float): Int {
        if (value.isNaN())
            throw IllegalArgumentException("Cannot round NaN value.")
        return Math.round(value)
    }

    /**
     * Rounds each of the four fields separately and passes them to a1.k_2 in the same order.
     * Unlike safeRoundToInt, a NaN field becomes 0 here instead of throwing.
     */
    fun toIntRect(rect: j0.c_2) = a1.k_2(
        Math.round(rect.a),
        Math.round(rect.b),
        Math.round(rect.c),
        Math.round(rect.d)
    )

    /**
     * Same rule as safeRoundToInt but for Double: NaN throws, and anything else goes to
     * Math.round, which returns a Long.
     */
    fun safeRoundToLong(value: Double): Long {
        if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
        return Math.round(value)
    }

    /**
     * In single-choice mode, chosen is first if the set holds it, else second if the set holds it,
     * else null. If chosen equals first and explicit equals second, the result is null. Otherwise
     * a null explicit returns chosen, and any other explicit is returned. Without singleChoice,
     * the set goes to I4.u_2.S0, after f5.d_2.J and I4.u_2.e1 when explicit is not null.
     */
    fun resolveEnumSelection(set: Set<Enum<*>>, first: Enum<*>?, second: Enum<*>?, explicit: Enum<*>?, singleChoice: Boolean): Any? {
        if (singleChoice) {
            var chosen: Enum<*>? = null
            if (set.contains(first)) chosen = first
            else if (set.contains(second)) chosen = second
            if (chosen == first && explicit == second) return null
            if (explicit == null) return chosen
            return explicit
        }
        return I4.u_2.S0(if (explicit != null) I4.u_2.e1(f5.d_2.J(set, explicit)) else set)
    }

    /**
     * Copies each field of url into builder. The c field goes through builder.g rather than a
     * direct assignment.
     */
    fun copyUrl(builder: o4.D_2, url: o4.D_2) {
        builder.d = url.d
        builder.a_2 = url.a_2
        builder.g(url.c)
        builder.h = url.h
        builder.e = url.e
        builder.f = url.f
        // builder.i receives a new o4.B_2 filled from url.i by K1_2.g rather than url.i itself,
        // and builder.j is built from that same new object.
        val parameters = o4.B_2(6)
        K1_2.g(parameters, url.i)
        builder.i = parameters
        builder.j = F5.z_2(parameters)
        builder.g = url.g
        builder.b = url.b
    }

    /**
     * Builds an R5.d_2 from shortName.b(), the parent R5.c_2.c.a and shortName, then wraps it in
     * R5.c_2.
     */
    fun fromShortName(shortName: R5.e): R5.c_2 {
        val parent = R5.c_2.c.a
        val fqName = R5.d_2(shortName.b(), parent, shortName)
        return R5.c_2(fqName)
    }

    fun getBoundsInRoot(coordinates: B0.u_2): j0.c_2 {
        // The start corner comes from bounds.d(). The opposite corner is packed by hand from
        // bounds.c and bounds.d in the layout that E takes: x in the high 32 bits, y in the low 32
        // bits.
        val bounds = B0.x_2.e(coordinates, true)

        val mappedStart = coordinates.E(bounds.d())
        val cornerX = bounds.c
        val cornerY = bounds.d
        val mappedEnd = coordinates.E(((cornerX.toRawBits().toLong()) shl 32) or (cornerY.toRawBits().toLong() and 4294967295L))
        // Unpacking reverses the layout. Shifting right by 32 gives x, masking the low 32 bits
        // gives y, and Float.fromBits turns each back into a float.
        return j0.c_2(
            Float.fromBits((mappedStart shr 32).toInt()),
            Float.fromBits((mappedStart and 0xFFFFFFFFL).toInt()),
            Float.fromBits((mappedEnd shr 32).toInt()),
            Float.fromBits((mappedEnd and 0xFFFFFFFFL).toInt())
        )
    }

    fun fromByteArray(byteArray: ByteArray) = U6.a(byteArray)

    /**
     * Returns index + 1 for index 0, 1 or 2, and 1 for any other index. For example, index 2 finds
     * the third value, 3; index 5 finds none, so the block ends with 1.
     */
    fun findMatchingValue(index: Int) = arrayOf(1, 2, 3).run {
        for (position in 0..2) {
            val value = this[position]
            val valueIndex = value - 1
            if (value == 0) throw NullPointerException()
            if (valueIndex == index) return@run value
        }
        1
    }

    /**
     * Emits one piece of text for each position from 0 up to bytes.e(). Quote, apostrophe,
     * backslash and the codes 7 to 13 become two-character backslash escapes. Other codes from 32
     * to 126 are copied as characters, and everything else becomes a backslash and three octal
     * digits.
     */
    fun escapeBytes(bytes: Z1_2): String {
        val length = bytes.e()
        val builder = StringBuilder(length)
        var i = 0
        while (i < length) {
            val c1 = bytes.c(i).toInt()
            if (c1 == 34) {
                builder.append("""\"""")
            } else if (c1 == 39) {
                builder.append("""\'""")
            } else if (c1 == 92) {
                builder.append("""\\""")
            } else if (c1 == 7) {
                builder.append("""\a""")
            } else if (c1 == 8) {
                builder.append("""\b""")
            } else if (c1 == 9) {
                builder.append("""\t""")
            } else if (c1 == 10) {
                builder.append("""\n""")
            } else if (c1 == 11) {
                builder.append("""\v""")
            } else if (c1 == 12) {
                builder.append("""\f""")
            } else if (c1 == 13) {
                builder.append("""\r""")
            } else if (c1 in 32..126) {
                builder.append(c1.toChar())
            } else {
                builder.append('\\')
                // The three digits are the top 2 bits, the middle 3 bits and the low 3 bits, each
                // added to 48, the code of '0'. A value of 200 gives \310 and 0 gives \000.
                // Masking the top part with 3 keeps it to one digit even when the value is
                // negative.
                builder.append((48 + (c1 ushr 6 and 3)).toChar())
                builder.append((48 + (c1 ushr 3 and 7)).toChar())
                builder.append((48 + (c1 and 7)).toChar())
            }
            i++
        }
        return builder.toString()
    }


    /** Packs [start] into the high 32 bits and [end] into the low 32 bits. */
    fun packRange(start: Int, end: Int): Long {
        // A negative input passes both values to U0.a.a in the message. The packing below still
        // runs if that call returns.
        if (start < 0 || end < 0) {
            U0.a.a("start and end cannot be negative. [start: $start, end: $end]")
        }
        // start 3 and end 5 give 0x0000000300000005. The mask keeps end out of the high 32 bits.
        return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    }

    /** Create a new [URLBuilder] parsed from the given URL. */
    fun newUrlBuilder(urlString: String): URLBuilder =
        URLBuilder().apply {
            takeFrom(urlString)
        }

    /** Create a [URLBuilder] from the properties of a [Url]. */
    fun toUrlBuilder(snapshot: Url): URLBuilder =
        URLBuilder().apply {
            protocolOrNull = snapshot.protocolOrNull
            host = snapshot.host
            // A specifiedPort of 0 is replaced by the protocol's defaultPort; for example, an
            // https Url without an explicit port gets 443.
            port = snapshot.specifiedPort.takeUnless { it == 0 } ?: snapshot.protocol.defaultPort
            encodedPath = snapshot.encodedPath
            encodedUser = snapshot.encodedUser
            encodedPassword = snapshot.encodedPassword
            // The parameters are rebuilt from the encoded query text through G2.a.I, not taken
            // from the snapshot's parameters object. They are assigned to encodedParameters, so
            // they stay encoded.
            encodedParameters = ParametersBuilder(6).apply {
                appendAll(G2.a.I(snapshot.encodedQuery))
            }
            encodedFragment = snapshot.encodedFragment
            trailingQuery = snapshot.trailingQuery
        }
}
