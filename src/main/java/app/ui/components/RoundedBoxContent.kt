package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Shape

public class RoundedBoxContent(val width: Float, val height: Float, val shape: Shape, val changed: Int, val defaults: Int) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, recomposeFlags: Int) {
        // Replays skeletonText with the captured width, height and shape; the lowest changed bit
        // is forced on.
        skeletonText(width, height, shape, composer, updateChangedFlags(changed or 1), defaults)
    }
}
