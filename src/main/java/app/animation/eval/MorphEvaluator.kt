/*
 * Interpolates between two animation values for a given fraction. Type 0 treats them as Rects and
 * moves each edge linearly. Any other type treats them as path node arrays and blends every
 * parameter. For paths the result array is kept in cache and overwritten on each call, so a value
 * returned earlier changes when evaluate runs again.
 */
package app.animation.eval

import android.animation.TypeEvaluator
import android.graphics.Rect
import androidx.core.graphics.PathParser
import androidx.core.graphics.PathParser.PathDataNode

/**
 * Give a fraction between 0 and 1, returns a state between start and end.
 */
internal class MorphEvaluator constructor(private val type: Int) : TypeEvaluator<Any> {

    private var cache: Any? = null

    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
        if (type == 0) {
            startValue as Rect
            endValue as Rect

            // Each edge is the start value plus the scaled difference, truncated by toInt: left
            // going from 10 to 20 at fraction 0.25 gives 10 + 2 = 12.
            val left = startValue.left + ((endValue.left - startValue.left) * fraction).toInt()
            val top = startValue.top + ((endValue.top - startValue.top) * fraction).toInt()
            val right = startValue.right + ((endValue.right - startValue.right) * fraction).toInt()
            val bottom =
                startValue.bottom + ((endValue.bottom - startValue.bottom) * fraction).toInt()

            return when (val cache = cache as Rect?) {
                null -> Rect(left, top, right, bottom)
                else -> {
                    cache.set(left, top, right, bottom)
                    cache
                }
            }
        }

        val start = startValue as Array<PathDataNode>
        val end = endValue as Array<PathDataNode>

        require(PathParser.canMorph(start, end)) { "Can't interpolate between two incompatible pathData" }

        // A fresh copy of start is made only when there is no cache yet or its node shapes no
        // longer match start.
        if (cache == null || !PathParser.canMorph(cache as Array<PathDataNode>, start)) {
            cache = PathParser.deepCopyNodes(start)
        }

        cache = cache?.let {
            it as Array<PathDataNode>
            for (i in start.indices) {
                val node = start[i]

                // The types already match: canMorph(cache, start) above compares each node's type.

                for (j in node.params.indices)
                    // Each parameter is a weighted mix of start and end: going from 0 to 10 at
                    // fraction 0.3 gives 0 * 0.7 + 10 * 0.3 = 3.
                    it[i].params[j] = start[i].params[j] * (1 - fraction) + end[i].params[j] * fraction
            }

            it
        }

        return cache!!
    }
}
