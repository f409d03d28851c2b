package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The [HomeTopBar] item of [HomeScreen]; logo and settings are
 * shown when not [collapsed].
 */
internal class HomeContentItem(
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
            // Logo and settings follow the same flag, so collapsing always hides both together;
            // the two counts and the four click callbacks pass on in HomeTopBar's order.
            HomeTopBar(
                showLogo = !collapsed,
                showSettings = !collapsed,
                updateCount = columns,
                downloadCount = spacing,
                onSearchClick = onCategoryClick,
                onUpdatesClick = onAppClick,
                onDownloadsClick = onSearchClick,
                onSettingsClick = onMoreClick,
            )
        }
    }
}
