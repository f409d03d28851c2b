/*
 * Fills the draw area with a horizontal start-end-start gradient that slides right as the progress
 * state grows.
 */
package app.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

public class ShimmerDrawBehind(val startColor: Color, val endColor: Color, val progress: State<Float>) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val size = scope.size
        val width = size.width
        // The highlight sweeps across twice the width as progress goes from 0 to 1.
        val shift = progress.value * width * 2.0f
        val colors = listOf(startColor, endColor, startColor)
        // The gradient spans two widths; for width 100 and progress 0.5, shift is 100, so it runs
        // from x 0 to x 200 with endColor at x 100.
        val startX = -width + shift
        val endX = width + shift
        val brush = Brush.linearGradient(colors, Offset(startX, 0.0f), Offset(endX, 0.0f))
        scope.drawRect(brush)
    }
}
