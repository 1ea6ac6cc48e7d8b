package app.compose.lazy

import androidx.compose.runtime.Composable

class LazyItemProvider(
    val listState: B.D_2,
    val intervalContent: B.g,
    val itemScope: B.c_2,
    val nearestKeyIndexMap: C.d0_2
) {
    @Composable
    fun renderItem(index: Int, key: Any) {
        val pinnedItems = listState.r
        C.o_2.b(key, index, pinnedItems, B.h_2(index, 0, this))
    }

    fun getItemContent(index: Int): Any? {
        val nodeInfo: C.k_2 = intervalContent.a.c(index)
        // Converts to a position within the interval. An interval starting at 10 gives offset 3
        // for index 13.
        val offset: Int = index - nodeInfo.a_2
        return (nodeInfo.c.s as X4.k_2).invoke(offset)
    }

    fun getItemCount(): Int {
        return intervalContent.a.b
    }

    fun getItemKey(index: Int): Any? {
        val keyArray = nearestKeyIndexMap.d as Array<Any?>
        // Stored keys cover a window starting at nearestKeyIndexMap.b. For example, b = 20 with 5 keys
        // covers indices 20 to 24. An index outside the window, or a null entry inside it, asks
        // the interval's key lambda, and without one falls back to C.i(index).
        val adjustedIndex = index - nearestKeyIndexMap.b
        var result = if (adjustedIndex < 0 || adjustedIndex >= keyArray.size) null else keyArray[adjustedIndex]
        if (result == null) {
            val element: C.k_2 = intervalContent.a.c(index)
            val startIndex: Int = element.a_2
            result = (element.c.key as X4.k_2?)?.invoke(index - startIndex) ?: C.i(index)
        }
        return result
    }

    /**
     * Equality and hashCode rest on intervalContent alone. Providers with different list state,
     * item scope or key index map still compare equal when they share it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false
        return if (intervalContent != other.intervalContent) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        return intervalContent.hashCode()
    }
}
