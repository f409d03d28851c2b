/*
 * Turns the home top bar into a lazy list item. It stores the collapsed flag, both badge counts
 * and four callbacks, and hands them on when the item is composed. Collapsing means hiding both
 * the logo and the settings entry, while the counts and callbacks pass through unchanged.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The [HomeTopBar] item of [HomeScreen]; logo and settings are
 * shown when not [collapsed].
 */
internal class HomeTopBarItem(
    private val collapsed: Boolean,
    private val updateCount: Int,
    private val downloadCount: Int,
    private val onSearchClick: () -> Unit,
    private val onUpdatesClick: () -> Unit,
    private val onDownloadsClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The scope is only opened with with; nothing inside reads from it.
        with(scope) {
            // Logo and settings follow the same flag, so collapsing always hides both together;
            // the two counts and the four click callbacks pass on in HomeTopBar's order.
            HomeTopBar(
                showLogo = !collapsed,
                showSettings = !collapsed,
                updateCount = updateCount,
                downloadCount = downloadCount,
                onSearchClick = onSearchClick,
                onUpdatesClick = onUpdatesClick,
                onDownloadsClick = onDownloadsClick,
                onSettingsClick = onSettingsClick,
            )
        }
    }
}
