package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The [HomeTopBar] item of [HomeScreen]; search and filters are
 * shown when not [collapsed].
 */
private class HomeContentItem(
    private val collapsed: Boolean,
    private val columns: Int,
    private val spacing: Int,
    private val onCategoryClick: () -> Unit,
    private val onAppClick: () -> Unit,
    private val onSearchClick: () -> Unit,
    private val onMoreClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Search and filters follow the same flag, so collapsing always hides both together;
            // columns, spacing and the four click callbacks pass through unchanged.
            HomeTopBar(
                showSearch = !collapsed,
                showFilters = !collapsed,
                columns = columns,
                spacing = spacing,
                onCategoryClick = onCategoryClick,
                onAppClick = onAppClick,
                onSearchClick = onSearchClick,
                onMoreClick = onMoreClick,
            )
        }
    }
}
