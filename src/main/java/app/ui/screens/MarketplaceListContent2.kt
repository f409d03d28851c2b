package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import app.download.DownloadEntry
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

internal class MarketplaceListContent2(
    val featuredApps: List<DownloadEntry>,
    val newApps: List<DownloadEntry>,
    val topApps: List<DownloadEntry>,
    val updatedApps: List<DownloadEntry>,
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
            `$this$LazyColumn`.item(null, null) { DownloadingHeader(featuredApps)(this) }
            `$this$LazyColumn`.items(
                featuredApps.size,
                itemContent = { DownloadItemsContent(0, featuredApps, viewModel)(this, it) },
            )
        }
        if (newApps.isNotEmpty()) {
            `$this$LazyColumn`.item(null, null) { PausedDownloadsItem(newApps)(this) }
            `$this$LazyColumn`.items(
                newApps.size,
                itemContent = { DownloadItemsContent(1, newApps, viewModel)(this, it) },
            )
        }
        // These last two sections use the action-item content, which also receives a click
        // callback.
        if (topApps.isNotEmpty()) {
            `$this$LazyColumn`.item(null, null) { ReadyToInstallItem(topApps)(this) }
            `$this$LazyColumn`.items(
                topApps.size,
                itemContent = { DownloadItem(0, topApps, featuredContent, viewModel, it) },
            )
        }
        if (updatedApps.isNotEmpty()) {
            `$this$LazyColumn`.item(null, null, FailedCountItem(updatedApps))
            `$this$LazyColumn`.items(
                updatedApps.size,
                itemContent = { DownloadItem(1, updatedApps, updatedContent, viewModel, it) },
            )
        }
    }
}
