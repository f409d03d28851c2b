package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Renders one carousel as a single lazy list item. itemContent becomes the carousel's click
 * handler; it does not draw items.
 */
class HomeListItem(
    private val items: List<AppRelease>,
    private val itemContent: (AppRelease) -> Unit,
    private val horizontalPadding: Dp,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        FeaturedCarousel(items = items, onClick = itemContent, modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 12.dp))
    }
}
