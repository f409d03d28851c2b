/*
 * Lazily splits input into the index ranges between delimiter matches, where getNextMatch returns
 * a match's start and length, or null when there is none. hasNext and next both compute the next
 * range on demand, so next also works without a prior hasNext call.
 */
package app.text.search

import java.util.NoSuchElementException

@Suppress("UNCHECKED_CAST")
internal class DelimitedRangeIterator(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Iterator<IntRange> {

    /**
     * -1 means not yet computed, 0 means exhausted, and 1 means nextRange is ready.
     */
    private var nextState = -1

    private var nextRange: IntRange? = null
    private var currentStartIndex: Int = startIndex.coerceIn(0, input.length)

    private var nextSearchIndex: Int = currentStartIndex

    private var counter = 0

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextRange = null
        } else {
            // A positive limit caps the number of ranges. With limit 2 on "a,b,c" the second range
            // is 2..4, which covers the rest of the input.
            if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                nextRange = currentStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val match = getNextMatch.invoke(input, nextSearchIndex)

                if (match == null) {
                    nextRange = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // A match at currentStartIndex yields an empty range, for example 0..-1 for
                    // ",a".
                    nextRange = currentStartIndex.rangeTo(index.toInt() - 1)
                    currentStartIndex = index + length
                    // Again move to the next char for the next search
                    nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                }
            }
            nextState = 1
        }
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextRange as IntRange
        nextRange = null

        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()
        return nextState == 1
    }
}
