/*
 * Turns four download lists into the Downloads screen's lazy content as downloading, paused, ready
 * and failed sections. The object is itself a LazyListScope content function, so it can be given
 * straight to a lazy list. Downloading and paused rows go to DownloadItemsContent with types 0 and
 * 1. Ready and failed rows go to DownloadItem with types 0 and 1, each section with its own open
 * callback.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import app.download.DownloadEntry
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

internal class DownloadsListContent(
    val downloading: List<DownloadEntry>,
    val paused: List<DownloadEntry>,
    val ready: List<DownloadEntry>,
    val failed: List<DownloadEntry>,
    val viewModel: MarketplaceViewModel,
    val onOpenReady: (App) -> Unit,
    val onOpenFailed: (App) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Sections are emitted in this fixed order. Each one is a single header item followed by one
     * item per entry.
     */
    override fun invoke(listScope: LazyListScope) {
        // An empty list skips its whole section, so a header never appears without rows.
        if (downloading.isNotEmpty()) {
            // The two nulls are the item's key and content type, so headers get the default keys
            // based on position.
            listScope.item(null, null) { DownloadingHeader(downloading)(this) }
            listScope.items(
                downloading.size,
                itemContent = { DownloadItemsContent(0, downloading, viewModel)(this, it) },
            )
        }
        if (paused.isNotEmpty()) {
            listScope.item(null, null) { PausedDownloadsItem(paused)(this) }
            listScope.items(
                paused.size,
                itemContent = { DownloadItemsContent(1, paused, viewModel)(this, it) },
            )
        }
        // These last two sections use the action-item content, which also receives a click
        // callback.
        if (ready.isNotEmpty()) {
            listScope.item(null, null) { ReadyToInstallItem(ready)(this) }
            listScope.items(
                ready.size,
                itemContent = { DownloadItem(0, ready, onOpenReady, viewModel, it) },
            )
        }
        if (failed.isNotEmpty()) {
            // FailedCountItem(failed) is passed as the item content itself rather than wrapped in
            // a lambda like the other headers.
            listScope.item(null, null, FailedCountItem(failed))
            listScope.items(
                failed.size,
                itemContent = { DownloadItem(1, failed, onOpenFailed, viewModel, it) },
            )
        }
    }
}
