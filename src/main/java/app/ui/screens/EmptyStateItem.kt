/*
 * Shows one of two empty-state messages in a lazy list item, chosen by the kind code, and gives
 * both a Refresh action that calls the view model's refresh.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.CommonComponents
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * Empty-state list item with a Refresh action: [kind] 0 is the
 * Categories screen's, any other value the Home screen's.
 */
internal class EmptyStateItem(
    private val kind: Int,
    private val viewModel: MarketplaceViewModel,
) {
    @Composable
    fun LazyItemScope.emptyState() {
        // Only 0 selects the categories text; any other code, such as 1 or -1, falls through to
        // the apps text, so it never fails.
        when (kind) {
            0 -> CommonComponents.emptyState(
                title = "No categories yet",
                subtitle = "Pull to refresh to load the catalogue.",
                actionLabel = "Refresh",
                onAction = { viewModel.refresh() },
            )
            else -> CommonComponents.emptyState(
                title = "No apps yet",
                subtitle = "Check back soon — great apps are on the way.",
                actionLabel = "Refresh",
                onAction = { viewModel.refresh() },
            )
        }
    }
}
