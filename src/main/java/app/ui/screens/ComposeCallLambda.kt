package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Both branches get the same items, click callback and modifier; a null items list is passed on as
 * is.
 */
class ComposeCallLambda(
    private val items: List<Any>?,
    private val content: (Function0<Unit>?) -> Unit,
    private val modifier: Modifier,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // kind 0 redraws the strip, any other value the carousel
        when (kind) {
            0 -> CategoryStrip(items = items, onClick = content, modifier = modifier)
            else -> FeaturedCarousel(items = items, onClick = content, modifier = modifier)
        }
    }
}
