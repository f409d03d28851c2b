package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

internal class MarketplaceListContent2(
    val featuredApps: List<*>,
    val newApps: List<*>,
    val topApps: List<*>,
    val updatedApps: List<*>,
    val viewModel: MarketplaceViewModel,
    val featuredContent: (App) -> Unit,
    val updatedContent: (App) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Sections are emitted in this fixed order. Each one is a single header item followed by one
     * item per entry.
     */
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        // An empty list skips its whole section, so a header never appears without rows.
        if (featuredApps.isNotEmpty()) {
            `$this$LazyColumn`.item(null, null, FeaturedAppsHeader(featuredApps))
            `$this$LazyColumn`.items(
                featuredApps.size,
                itemContent = DownloadItemsContent(featuredApps, viewModel, 0),
            )
        }
        if (newApps.isNotEmpty()) {
            `$this$LazyColumn`.item(null, null, PausedDownloadsItem(newApps))
            `$this$LazyColumn`.items(
                newApps.size,
                itemContent = DownloadItemsContent(newApps, viewModel, 1),
            )
        }
        // These last two sections use the action-item content, which also receives a click
        // callback.
        if (topApps.isNotEmpty()) {
            `$this$LazyColumn`.item(null, null, ReadyToInstallItem(topApps))
            `$this$LazyColumn`.items(
                topApps.size,
                itemContent = DownloadActionItemsContent(topApps, featuredContent, viewModel, 0),
            )
        }
        if (updatedApps.isNotEmpty()) {
            `$this$LazyColumn`.item(null, null, FailedCountItem(updatedApps))
            `$this$LazyColumn`.items(
                updatedApps.size,
                itemContent = DownloadActionItemsContent(updatedApps, updatedContent, viewModel, 1),
            )
        }
    }
}
