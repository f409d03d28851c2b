package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier

public class VectorIconContent(val vector: ImageVector, val contentDescription: String, val modifier: Modifier, val shape: Shape) {
    @Composable
    operator fun invoke() {
        // Replays FallbackBox with the captured arguments.
        FallbackBox(vector, contentDescription, modifier, shape)
    }
}
