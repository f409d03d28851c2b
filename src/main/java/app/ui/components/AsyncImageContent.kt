package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale

/**
 * Holds every marketImage argument so the call can be replayed; recomposeFlags is ignored and the
 * captured changed mask is passed with its lowest bit set, with defaults unchanged.
 */
public class AsyncImageContent(val imageUrl: String, val contentDescription: String, val modifier: Modifier, val contentScale: ContentScale, val shape: Shape, val placeholder: ImageVector, val label: String, val content: @Composable () -> Unit, val enabled: Boolean, val changed: Int, val defaults: Int, val mode: Int) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, recomposeFlags: Int) {
        when (mode) {
            0 -> marketImage(imageUrl, contentDescription, modifier, contentScale, shape, placeholder, label, content, enabled, composer, updateChangedFlags(changed or 1), defaults)
            else -> marketImage(imageUrl, contentDescription, modifier, contentScale, shape, placeholder, label, content, enabled, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
