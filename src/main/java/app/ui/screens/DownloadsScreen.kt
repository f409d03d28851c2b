/*
 * Collects the view model's download map as Compose state and splits its entries into four lists
 * by state. The Scaffold body gets those lists one by one and also joined in the order
 * downloading, paused, ready, failed. Each new emission of vm.downloads recomposes the screen and
 * rebuilds every list.
 */
package app.ui.screens

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.download.DownloadStatus
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * The Downloads screen: the download entries under Downloading, Paused, Ready to install and
 * Failed, each row with its actions. The back arrow goes through the activity's back dispatcher;
 * a tap on a ready or failed row hands its app to [onOpenApp], when there is one.
 */
@Composable
fun DownloadsScreen(vm: MarketplaceViewModel, onOpenApp: ((App) -> Unit)? = null) {
    val colors = MarketColors.current
    val downloads by vm.downloads.collectAsState()
    // Null when no dispatcher owner is provided; the back arrow then does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Each section gets the entries in its own states; cancelled entries are in none.
    val entries = downloads.values.toList()
    // Within each section, rows keep the map's iteration order.
    val downloading = entries.filter { it.state in listOf(DownloadStatus.QUEUED, DownloadStatus.CONNECTING, DownloadStatus.DOWNLOADING, DownloadStatus.ASSEMBLING, DownloadStatus.VERIFYING) }
    val paused = entries.filter { it.state == DownloadStatus.PAUSED }
    val ready = entries.filter { it.state == DownloadStatus.READY }
    val failed = entries.filter { it.state == DownloadStatus.FAILED }
    // This lambda is never null. When onOpenApp is null a tap does nothing, so the content needs
    // no null check.
    val openApp: (App) -> Unit = { onOpenApp?.invoke(it) }
    Scaffold(
        topBar = { ScreenTopBarContent(2, { backDispatcher?.onBackPressed() }, colors) },
        containerColor = colors.background
    ) { padding ->
        DownloadsScreenContent(padding, downloading + paused + ready + failed, downloading, paused, ready, failed, vm, openApp, openApp)
    }
}
