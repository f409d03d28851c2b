/*
 * Wraps the featured carousel as a lazy list item, with a fixed 12dp vertical gap and the caller's
 * horizontal inset; the scope argument is never read.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App

/**
 * Renders one carousel as a single lazy list item. onAppClick becomes the carousel's click
 * handler; it does not draw items.
 */
class FeaturedCarouselItem(
    private val items: List<App>,
    private val onAppClick: (App) -> Unit,
    private val horizontalPadding: Dp,
) {
    /**
     * A tap on a carousel entry passes that app straight to onAppClick.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FeaturedCarousel(featured = items, onFeaturedClick = onAppClick, modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 12.dp))
    }
}
