package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

public class RoundedBoxContent(val width: Dp, val height: Dp, val shape: Shape) {
    @Composable
    operator fun invoke() {
        // Replays SkeletonText with the captured width, height and shape.
        SkeletonText(width, height, shape)
    }
}
