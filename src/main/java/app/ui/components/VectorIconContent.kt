package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier

public class VectorIconContent(val icon: ImageVector, val label: String, val modifier: Modifier, val shape: Shape, val changed: Int) {
    @Composable
    operator fun invoke(composer: Composer? = currentComposer, recomposeFlags: Int = 0) {
        // Replays FallbackBox with the captured arguments; recomposeFlags is unused and the saved
        // mask is not passed on.
        FallbackBox(icon, label, modifier, shape)
    }
}
