package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category

/**
 * Both branches get the same items, click callback and modifier.
 */
class ComposeCallLambda(
    private val items: List<Any>?,
    private val onClick: (Any?) -> Unit,
    private val modifier: Modifier,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // kind 0 redraws the strip, any other value the carousel
        when (kind) {
            0 -> CategoryStrip(categories = items as List<Category>, onClick = onClick, modifier = modifier)
            else -> FeaturedCarousel(featured = items as List<App>, onFeaturedClick = onClick, modifier = modifier)
        }
    }
}
