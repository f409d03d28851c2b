package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier

public class VectorIconContent(val vector: ImageVector, val contentDescription: String, val modifier: Modifier, val shape: Shape, val changed: Int) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, recomposeFlags: Int) {
        // Replays fallbackBox with the captured arguments; recomposeFlags is unused and the saved
        // mask gets its lowest bit set.
        fallbackBox(vector, contentDescription, modifier, shape, composer, updateChangedFlags(changed or 1))
    }
}
