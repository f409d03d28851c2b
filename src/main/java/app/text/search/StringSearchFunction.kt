/*
 * Finds the next delimiter at or after an index and returns its position and length. For type 0
 * the delimiters are a char array, and otherwise they are a string list. Any other type value adds
 * an element to a coroutine context instead.
 */
package app.text.search

import kotlin.coroutines.CoroutineContext

internal class StringSearchFunction(private val type: Int, private val ignoreCase: Boolean, private val delimiters: Any) :
    Function2<Any, Any, Any?> {

    private fun findAt(index: Int, input: CharSequence): Pair<Int, Int>? {
        if (type == 0) {
            val index = input.indexOfAny(delimiters as CharArray, index,  ignoreCase)
            return if (index >= 0) index.toInt() to 1 else null
        }

        val delimiters = delimiters as List<String>

        if (!ignoreCase && delimiters.size == 1) {
            val delimiter = delimiters.single()
            val index = input.indexOf(delimiter, index, ignoreCase)
            return if (index >= 0) index to delimiter.length else null
        }

        // Every position through input.length is tried, and at each position the first listed
        // delimiter that matches wins, so listing "ab" before "abc" matches "ab".
        val indices = (if (index < 0) 0 else index)..input.length

        return indices.asSequence()
            .map { index -> index to delimiters.find { it.regionMatches(0, input, index, it.length, ignoreCase) } }
            .find { it.second != null }
            ?.let { it.first to it.second!!.length }
    }

    override fun invoke(p1: Any, p2: Any): Any? {
        return when (type) {
            0, 1 -> findAt((p2 as Number).toInt(), p1 as CharSequence)
            else -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        }
    }
}
