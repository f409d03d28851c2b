package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale

/**
 * Holds every marketImage argument so the call can be replayed; recomposeFlags is ignored and the
 * captured changed mask and defaults are kept but not passed on.
 */
public class AsyncImageContent(val url: String, val contentDescription: String, val modifier: Modifier, val contentScale: ContentScale, val shape: Shape, val fallbackIcon: ImageVector, val placeholderText: String, val fallbackContent: @Composable () -> Unit, val showShimmer: Boolean, val changed: Int, val defaults: Int, val mode: Int) {
    @Composable
    operator fun invoke(composer: Composer? = currentComposer, recomposeFlags: Int = 0) {
        when (mode) {
            0 -> marketImage(url, contentDescription, modifier, contentScale, shape, fallbackIcon, placeholderText, fallbackContent, showShimmer)
            else -> marketImage(url, contentDescription, modifier, contentScale, shape, fallbackIcon, placeholderText, fallbackContent, showShimmer)
        }
    }
}
