/*
 * Stores the arguments of one SkeletonText call so the placeholder can be drawn again later.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Width and height are plain numbers that invoke reads as dp, so 120f becomes 120.dp.
 */
public class RoundedBoxContent(val width: Float, val height: Float, val shape: Shape, val changed: Int, val defaults: Int) {
    @Composable
    operator fun invoke(composer: Composer? = currentComposer, recomposeFlags: Int = 0) {
        // Replays SkeletonText with the captured width, height and shape.
        SkeletonText(width.dp, height.dp, shape)
    }
}
