/*
 * Builds the downloads screen body. If items is empty, it shows an empty-state message. Otherwise
 * it shows a full-size lazy list whose rows come from DownloadsListContent. That content gets the
 * four lists grouped by state, the view model, and the callbacks for opening ready and failed
 * apps.
 */
package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.download.DownloadEntry
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

class DownloadsContent(val items: List<DownloadEntry>, val downloadingItems: List<DownloadEntry>, val pausedItems: List<DownloadEntry>, val readyItems: List<DownloadEntry>, val failedItems: List<DownloadEntry>, val viewModel: MarketplaceViewModel, val onOpenReady: (App) -> Unit, val onOpenFailed: (App) -> Unit) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Only items decides the branch, so if items is non-empty the list is shown even when all
        // four grouped lists are empty.
        if (items.isEmpty()) {
            app.ui.components.CommonComponents.emptyState(icon = Icons.Filled.CloudDone, title = "No downloads", subtitle = "Apps you download appear here with live progress. Tap INSTALL on any app to get started.", modifier = Modifier.padding(vertical = 60.dp));
        } else {
            // contentPadding sits inside the scrollable area, so the 8dp top and 40dp bottom gaps
            // scroll with the rows.
            androidx.compose.foundation.lazy.LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = androidx.compose.foundation.layout.PaddingValues(top = 8.dp, bottom = 40.dp), content = DownloadsListContent(downloadingItems, pausedItems, readyItems, failedItems, viewModel, onOpenReady, onOpenFailed));
        }
    }
}
