/*
 * Builds a modifier that clips its content to a shape and paints a shimmer over it, driven by a
 * progress value that repeats forever. invoke must run in composition because it remembers an
 * infinite transition. The returned chain applies a clipping graphics layer first, then a cached
 * draw built by ShimmerCacheDraw.
 */
package app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer

internal class ShimmerModifier(
    val shape: Shape,
    val baseColor: Color,
    val highlightColor: Color,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val transition = rememberInfiniteTransition(label = "shimmer")
        // Progress climbs linearly from 0 to 1 over 1200 ms, then restarts at 0, so it reads 0.5
        // at 600 ms.
        val progress = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1_200, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "shimmerProgress",
        )
        // Copied to a local because inside the graphicsLayer block the name shape refers to the
        // layer's own property.
        val clipShape = shape
        return modifier
            .graphicsLayer {
                this.shape = clipShape
                clip = true
            }
            .drawWithCache(
                remember(progress, baseColor, highlightColor) {
                    ShimmerCacheDraw(baseColor, highlightColor, progress)
                }
            )
    }
}
