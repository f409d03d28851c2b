package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale

/**
 * Holds every MarketImage argument so the call can be replayed.
 */
public class AsyncImageContent(val imageUrl: String, val contentDescription: String, val modifier: Modifier, val contentScale: ContentScale, val shape: Shape, val placeholder: ImageVector, val label: String, val content: @Composable () -> Unit, val enabled: Boolean, val mode: Int) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> MarketImage(imageUrl, contentDescription, modifier, contentScale, shape, placeholder, label, content, enabled)
            else -> MarketImage(imageUrl, contentDescription, modifier, contentScale, shape, placeholder, label, content, enabled)
        }
    }
}
