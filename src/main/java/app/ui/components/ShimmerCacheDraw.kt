/*
 * Hands a cached draw scope a ShimmerDrawBehind holding the colours and the progress state, so
 * progress is read at draw time rather than when the cache is built.
 */
package app.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

public class ShimmerCacheDraw(val startColor: Color, val endColor: Color, val progress: State<Float>) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val drawBehind = ShimmerDrawBehind(startColor, endColor, progress)
        return scope.onDrawBehind(drawBehind)
    }
}
