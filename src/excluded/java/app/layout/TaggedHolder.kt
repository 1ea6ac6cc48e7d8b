/*
 * Holds a kind tag plus three loosely typed fields, data, size and extra, whose meaning depends on
 * which constructor built the object, and each method casts them to the types it needs. One group
 * of methods treats data as a LongArray of three-long span entries, with size counting the used
 * longs and extra as a LongArray grown alongside it. insertSpan appends entries and links each to
 * a parent, while setSpanFlag, forEachSpan and shiftSpans find entries by id. The constructors can
 * also make it a key range index, an ImageView tint helper, a key/value pair buffer or a
 * status-line printer. Methods must only be called on a holder whose fields have the types they
 * cast to.
 */
package app.layout

import C.i
import C.k_2
import C.o_2
import E0.k1
import android.content.res.TypedArray
import android.view.MotionEvent
import android.widget.ImageView
import androidx.compose.runtime.collection.MutableVector
import kotlin.math.max
import kotlin.math.min

/**
 * Shared holder whose fields are interpreted according to [kind].
 *
 * Span lists store three longs per entry: packed (x, y), packed (x, y), and a flags word
 * holding the entry id (low 25 bits), the parent id (next 25 bits) and a child distance (bits 50..59).
 */
class TaggedHolder {
    /**
     * Fixed by the constructor; only toString branches on it, and every other method relies on the
     * caller picking the right kind.
     */
    val kind: Int
    var data: Any? = null
    /**
     * Meaning varies: used long slots for span entries, pair count for kind 4, the first index of
     * the range for kind 1, and the number printed by toString for kind 5.
     */
    var size: Int = 0
    /**
     * Meaning varies: the key array for kind 1, the tint for kind 6, the text after the number for
     * kind 5, the last node found by getNodeAt, a pending error for build, and the traversal stack
     * for shiftSpans.
     */
    var extra: Any? = null

    constructor(data: X6.r_2, size: Int, extra: String) {
        kind = 5
        this.data = data
        this.size = size
        this.extra = extra
    }

    /**
     * The fields are assigned before the check, but an empty list still throws
     * IllegalArgumentException, so no such holder is returned.
     */
    constructor(data: ArrayList<*>, size: Int, extra: MotionEvent) {
        kind = 7
        this.data = data
        this.size = size
        this.extra = extra
        if (data.isEmpty()) {
            throw IllegalArgumentException("changes cannot be empty")
        }
    }

    /**
     * extra starts null, so applyTint only refreshes the drawable until a tint is stored there.
     */
    constructor(image: ImageView) {
        kind = 6
        size = 0
        data = image
    }

    constructor(range: d5.g, content: B.g) {
        kind = 1
        val intervals = content.a
        val first = range.q
        if (first < 0) {
            y.a.c("negative nearestRange.first")
        }
        // last is clamped to intervals.size - 1; a range that then ends before it starts produces
        // the empty form with no keys.
        val last = min(range.r, intervals.size - 1)
        if (last < first) {
            data = p.T.a
            extra = arrayOfNulls<Any>(0)
            size = 0
        } else {
            // Keys are stored at extra[index - first] and size keeps first as that offset; e.g.
            // range 5..20 over size 12 gives last 11, count 7, and keys for 5..11 in extra[0..6].
            val count = last - first + 1
            extra = arrayOfNulls<Any>(count)
            size = first
            // Records each key with its index so that indexOf can return the index for a key.
            val keyIndexMap = p.E_2(count)

            @Suppress("UNCHECKED_CAST")
            val vector = intervals.data as MutableVector<k_2>
            if (first < 0 || first >= intervals.size) {
                y.a.e(p.j_2.o(first, "Index ", ", size ").append(intervals.size).toString())
            }
            if (last < 0 || last >= intervals.size) {
                y.a.e(p.j_2.o(last, "Index ", ", size ").append(intervals.size).toString())
            }
            if (last < first) {
                y.a.a("toIndex (" + last + ") should be not smaller than fromIndex (" + first + ")")
            }
            // Starts at the interval that o_2.e finds for first, then walks forward while
            // intervals still begin at or before last.
            var intervalIndex = o_2.e(first, vector)
            var start = vector[intervalIndex].a_2
            while (start <= last) {
                val interval = vector[intervalIndex]
                val value: O.p_2 = interval.c
                val intervalStart = interval.a_2
                // Only the overlap of this interval with first..last is visited: from max(first,
                // start) to min(last, start + length - 1).
                var index = max(first, intervalStart)
                val intervalEnd = min(last, intervalStart + interval.b - 1)
                if (index <= intervalEnd) {
                    while (true) {
                        // The interval's key function receives the index relative to the interval
                        // start; when that function is absent or returns null, i(index) supplies
                        // the key.
                        val key = (value.key as X4.k_2?)?.invoke(index - intervalStart) ?: i(index)
                        keyIndexMap.g(index, key)
                        @Suppress("UNCHECKED_CAST")
                        (extra as Array<Any?>)[index - size] = key
                        if (index == intervalEnd) {
                            break
                        }
                        index++
                    }
                }
                // Advances start by this interval's length, so the loop stops once the next
                // interval begins past last.
                start += interval.b
                intervalIndex++
            }
            data = keyIndexMap
        }
    }

    constructor(kind: Int, tag: Byte) {
        this.kind = kind
        // Kind 2 leaves data null; any other kind gets a node vector with initial capacity 16,
        // which getNodeAt searches.
        if (kind != 2) {
            data = MutableVector<k_2>(16)
        }
    }

    constructor(data: k1) {
        kind = 3
        this.data = data
    }

    constructor(capacity: Int) {
        kind = 4
        // Two slots per entry, key then value, so capacity counts entries and not slots.
        data = arrayOfNulls<Any>(capacity * 2)
        size = 0
    }

    /**
     * extra is checked both before and after X2.m_2.a, which receives this holder, so an error
     * found there at either point is thrown instead of the map being returned.
     */
    fun build(): X2.m_2 {
        val error = extra as X2.e?
        if (error != null) throw error.a()
        @Suppress("UNCHECKED_CAST")
        val map = X2.m_2.a(size, data as Array<Any?>, this)
        val pendingError = extra as X2.e?
        if (pendingError != null) throw pendingError.a()
        return map
    }

    /**
     * insertSpanWithDefault passes -1 as searchStart, so the parent search in insertSpan begins at
     * the entry just before the new one.
     */
    companion object {
        /** Inserts a span; bit 0x20 of [defaults] replaces [parentItemId] with -1. */
        @JvmStatic
        fun insertSpanWithDefault(
            obj: TaggedHolder,
            itemId: Int,
            rectLeft: Int,
            rectTop: Int,
            rectRight: Int,
            rectBottom: Int,
            parentItemId: Int,
            remoteEvent: Boolean,
            placeholdersOnly: Boolean,
            overlapping: Boolean,
            defaults: Int
        ) = obj.insertSpan(
            itemId,
            rectLeft,
            rectTop,
            rectRight,
            rectBottom,
            if ((defaults and 0x20) != 0) -1 else parentItemId,
            remoteEvent,
            placeholdersOnly,
            overlapping,
            -1
        )
    }

    /**
     * Changes only the first entry whose item id matches the low 25 bits of spanIndex; if no entry
     * matches, nothing changes.
     */
    fun setSpanFlag(spanIndex: Int, enabled: Boolean) {
        val packedMask = spanIndex and 0x1FFFFFF

        val packedSpans = data as LongArray
        val packedCount = size
        var i = 0
        // Entries are three longs apart; limiting i to the array length minus 2 keeps the flags
        // slot i + 2 inside the array.
        while (i < packedSpans.size - 2 && i < packedCount) {
            val flagsIndex = i + 2
            val packed = packedSpans[flagsIndex]
            if ((packed.toInt() and 0x1FFFFFF) == packedMask) {
                val flag = if (enabled) 1L else 0L
                // Sets or clears bits 63 and 60 together and keeps every other bit: the mask drops
                // both bits, and each is ored back in when enabled is true.
                packedSpans[flagsIndex] =
                    (flag * Long.MIN_VALUE) or ((0x6FFFFFFFFFFFFFFFL and packed) or (1152921504606846976L * flag))
                return
            }
            i += 3
        }
    }

    fun getNodeAt(key: Int): k_2 {
        // Out-of-range keys are reported through y.a.e before any lookup.
        if (key < 0 || key >= size) {
            y.a.e(p.j_2.o(key, "Index ", ", size ").append(size).toString())
        }
        // The last node found is cached in extra; a key inside its span, e.g. 12 for a node
        // starting at 10 with length 5 (10..14), returns it without a search.
        val lastNode = extra as k_2?
        if (lastNode != null) {
            val currentFrom = lastNode.a_2
            if (key in currentFrom..lastNode.b + currentFrom - 1) {
                return lastNode
            }
        }

        @Suppress("UNCHECKED_CAST")
        val buffer = data as MutableVector<k_2>
        // o_2.e locates the node for key in the vector, and the result replaces the cached node.
        val bufferKey = o_2.e(key, buffer)
        val node = buffer[bufferKey]
        extra = node
        return node
    }

    fun applyTint() {
        val image = data as ImageView
        val drawable = image.getDrawable()
        if (drawable != null) {
            l.L_2.a(drawable)
        }
        if (drawable != null) {
            // The tint is applied only when both a drawable and a stored tint exist, using the
            // view's current drawable state.
            val tint = extra as X6.g?
            if (tint != null) {
                l.o_2.c(drawable, tint, image.getDrawableState())
            }
        }
    }

    fun forEachSpan(key: Int, action: X4.p_2) {
        // Despite its name, this calls action only once, for the first entry whose item id matches
        // the low 25 bits of key, and then returns; if nothing matches, action is not called.
        val packedKey = key and 0x1FFFFFF

        val packedSpans = data as LongArray
        val packedCount = size
        var i = 0
        while (i < packedSpans.size - 2 && i < packedCount) {
            val packed = packedSpans[i + 2]
            if ((packed.toInt() and 0x1FFFFFF) == packedKey) {
                // The post-increment reads the first long at i and the second at the next slot;
                // action receives the high and low 32-bit halves of each.
                val entry1 = packedSpans[i++]
                val entry2 = packedSpans[i]
                action.invoke((entry1 shr 32).toInt(), entry1.toInt(), (entry2 shr 32).toInt(), entry2.toInt())
                return
            }
            i += 3
        }
    }

    fun indexOf(key: Any?): Int {
        val map: p.S = data as p.E_2
        val index = map.a(key)
        return if (index >= 0) map.c[index] else -1
    }

    fun loadImageAttributes(styleResId: Int) {
        val image = data as ImageView
        val context = image.getContext()
        val styleable = h.a.e
        // Every attribute read uses the style resource passed in, and the same TypedArray is also
        // passed to p1.B_2.d before the try block.
        val attributes = g4.c_2.v(context, null, styleable, styleResId)
        val array = attributes.s as TypedArray
        p1.B_2.d(
            image,
            image.getContext(),
            styleable,
            null,
            attributes.s as TypedArray,
            styleResId
        )
        try {
            var drawable = image.getDrawable()
            if (drawable == null) {
                // A drawable from attribute index 1 is loaded only when the view has none; -1
                // marks the attribute as absent.
                val drawableResId = array.getResourceId(1, -1)
                if (drawableResId != -1) {
                    drawable = f5.d_2.u(image.getContext(), drawableResId)
                    if (drawable != null) {
                        image.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                l.L_2.a(drawable)
            }
            // The tint list and tint mode are set only when the array holds them, so the view's
            // existing values stay otherwise.
            if (array.hasValue(2)) {
                image.setImageTintList(attributes.m(2))
            }
            if (array.hasValue(3)) {
                image.setImageTintMode(l.L_2.b(array.getInt(3, -1), null))
            }
        } finally {
            // attributes.x() runs in finally, so it is called even when loading or tinting throws.
            attributes.x()
        }
    }

    /**
     * Adds offset to the high 32-bit half and size to the low half of both positions of every
     * entry reached from data, e.g. offset 5 and size -3 turn (10, 20) into (15, 17); the
     * parameters shadow the fields of the same names.
     */
    fun shiftSpans(offset: Int, size: Int, data: Long) {
        val spans = this.data as LongArray
        // extra serves as an explicit stack of search words, so nested children are handled
        // without recursion; insertSpan grows it to the same length as the span array.
        val stack = extra as LongArray
        stack[0] = data
        var stackSize = 1
        while (stackSize > 0) {
            stackSize--
            val packedMask = stack[stackSize]
            // Each search word holds the parent id to match in its low 25 bits, the start slot in
            // bits 25..49 and a child distance in bits 50..59.
            val spanIndex = packedMask.toInt() and 0x1FFFFFF
            var spanType = (packedMask shr 25).toInt() and 0x1FFFFFF
            val childCount = (packedMask shr 50).toInt() and 0x3FF
            // The scan covers distance * 3 slots from the start, or runs to the used size when the
            // distance holds the capped value 1023.
            val endIndex = if (childCount == 1023) this.size else childCount * 3 + spanType
            if (spanType < 0) {
                break
            }
            while (spanType < spans.size - 2 && spanType < endIndex) {
                val flagsIndex = spanType + 2
                val spanMask = spans[flagsIndex]
                if (((spanMask shr 25).toInt() and 0x1FFFFFF) == spanIndex) {
                    val first = spans[spanType]
                    val secondIndex = spanType + 1
                    val second = spans[secondIndex]
                    spans[spanType] = ((first.toInt() + size).toLong() and 0xFFFFFFFFL) or
                        (((first shr 32).toInt() + offset).toLong() shl 32)
                    spans[secondIndex] = ((second.toInt() + size).toLong() and 0xFFFFFFFFL) or
                        (((second shr 32).toInt() + offset).toLong() shl 32)
                    // Copies bit 63 into bit 60; this line can set bit 60 but never clears it.
                    spans[flagsIndex] = (((spanMask shr 63) and 1L) shl 60) or spanMask
                    // When a matched entry has children of its own, a search word that starts at
                    // the slot after it is pushed, with its other bits taken from spanMask through
                    // the M0.a.b mask.
                    if (((spanMask shr 50).toInt() and 0x3FF) > 0) {
                        // Descend into the children that follow this entry.
                        stack[stackSize] = (M0.a.b and spanMask) or (((spanType + 3) and 0x1FFFFFF).toLong() shl 25)
                        stackSize++
                    }
                }
                spanType += 3
            }
        }
    }

    fun put(key: Any?, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val current = data as Array<Any?>
        // Grows only when the next pair will not fit; the new length comes from A1.a.q, given the
        // old length and the number of slots needed.
        if ((size + 1) * 2 > current.size) {
            data = current.copyOf(A1.a.q(current.size, (size + 1) * 2))
        }
        // No existing entry with the same key is looked for, so the pair is always appended at
        // slots 2 * size and 2 * size + 1.
        t6.f_2.f(key, value)
        @Suppress("UNCHECKED_CAST")
        val array = data as Array<Any?>
        val size = size
        array[size * 2] = key
        array[size * 2 + 1] = value
        this.size = size + 1
    }

    fun putAll(collection: Collection<Map.Entry<Any?, Any?>>) {
        @Suppress("UNCHECKED_CAST")
        val current = data as Array<Any?>
        // Grows once for the whole collection, so the puts below do not each reallocate; e.g. 3
        // stored pairs plus 4 entries need 14 slots.
        if ((size + collection.size) * 2 > current.size) {
            data = current.copyOf(A1.a.q(current.size, (size + collection.size) * 2))
        }
        val iterator: Iterator<Map.Entry<Any?, Any?>> = collection.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            put(entry.key, entry.value)
        }
    }

    /**
     * Appends three longs: rectLeft and rectTop, rectRight and rectBottom, then a flags word. The flags word holds
     * bits 63/62/61 for overlapping, placeholdersOnly and remoteEvent, bit 60 always set, a zero
     * child distance, the parent id and the item id.
     */
    fun insertSpan(
        itemId: Int,
        rectLeft: Int,
        rectTop: Int,
        rectRight: Int,
        rectBottom: Int,
        parentItemId: Int,
        remoteEvent: Boolean,
        placeholdersOnly: Boolean,
        overlapping: Boolean,
        searchStart: Int
    ) {
        // size counts used longs, so the new entry starts at slot size, and the count rises by 3
        // before the array length is checked.
        val current = data as LongArray
        val size = this.size
        val newSize = size + 3
        this.size = newSize
        val length = current.size
        // Grows when the new count reaches the length, even if the entry would fit exactly, e.g.
        // length 6 and size 3 give newSize 6 and a new length of 12; extra grows to the same
        // capacity so the stack in shiftSpans stays as long as the span array.
        if (length <= newSize) {
            val capacity = max(length * 2, newSize)
            data = current.copyOf(capacity)
            extra = (extra as LongArray).copyOf(capacity)
        }
        val spans = data as LongArray
        // The second value of each pair is masked to 32 bits so that a negative value does not
        // overwrite the high half.
        spans[size] = (rectLeft.toLong() shl 32) or (rectTop.toLong() and 0xFFFFFFFFL)
        spans[size + 1] = (rectRight.toLong() shl 32) or (rectBottom.toLong() and 0xFFFFFFFFL)
        val spanState =
            ((if (overlapping) 1L else 0L) shl 63) or ((if (placeholdersOnly) 1L else 0L) shl 62) or
                ((if (remoteEvent) 1L else 0L) shl 61) or (1L shl 60) or (0.coerceAtMost(1023).toLong() shl 50)
        val parentId = parentItemId and 0x1FFFFFF
        spans[size + 2] = spanState or (parentId.toLong() shl 25) or (itemId and 0x1FFFFFF).toLong()
        // A negative parentItemId stores all ones as the parent id and skips the parent search.
        if (parentItemId >= 0) {
            // Record the distance to the new entry on the closest preceding parent.
            var spanIndex = if (searchStart == -1) size - 3 else searchStart
            // Walks backward one entry at a time and stops at the first entry whose item id equals
            // the parent id.
            while (spanIndex >= 0) {
                val flagsIndex = spanIndex + 2
                val flags = spans[flagsIndex]
                if ((flags.toInt() and 0x1FFFFFF) == parentId) {
                    // The distance counts entries, not longs: a parent at slot 0 and a new entry
                    // at slot 9 give 3. It is capped at 1023 to fit the 10-bit field, and the
                    // other bits kept come from M0.a.a.
                    val distance = (size - spanIndex) / 3
                    spans[flagsIndex] = (flags and M0.a.a) or (min(distance, 1023).toLong() shl 50)
                    return
                }
                spanIndex -= 3
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            5 -> StringBuilder().apply {
                // Prints HTTP/1.0 only for that exact protocol constant and HTTP/1.1 for any
                // other, followed by size and extra, e.g. HTTP/1.1 404 Not Found.
                append(if ((data as X6.r_2) === X6.r_2.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1")
                append(' ').append(this@TaggedHolder.size).append(' ').append(extra as String)
            }.toString()
            else -> super.toString()
        }
    }
}
