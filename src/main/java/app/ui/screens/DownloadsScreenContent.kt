/*
 * Lays out the downloads screen as a full-size box padded by the given inner padding, with a
 * column centred inside it and capped at 900 dp.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.download.DownloadEntry
import app.ui.responsive.CenteredMaxWidth
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

@Composable
fun DownloadsScreenContent(innerPadding: PaddingValues, items: List<DownloadEntry>, downloading: List<DownloadEntry>, paused: List<DownloadEntry>, ready: List<DownloadEntry>, failed: List<DownloadEntry>, viewModel: MarketplaceViewModel, onOpenReady: (App) -> Unit, onOpenFailed: (App) -> Unit) {
    Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                // Every list, the view model and both open callbacks go straight to
                // DownloadsContent; the builder it returns is then invoked with the centred
                // column's scope.
                CenteredMaxWidth(widthDp = 900.dp) { DownloadsContent(items, downloading, paused, ready, failed, viewModel, onOpenReady, onOpenFailed)(this) }
            }
}
