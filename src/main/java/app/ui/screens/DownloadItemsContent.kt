package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.download.DownloadEntry
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

private class DownloadItemsContent(
    private val mode: Int,
    private val items: List<DownloadEntry>,
    private val viewModel: MarketplaceViewModel
)
{
    @Composable
    private operator fun LazyItemScope.invoke(index: Int)
    {
        // Mode 0 offers only cancel; any other mode offers resume and cancel.
        when (mode)
        {
            // items[index] is read inside each callback, so it is looked up on tap, not at
            // composition. Actions are keyed by slug.
            0 -> DownloadRow(items[index], onCancel = { viewModel.cancel(items[index].slug) })
            else -> DownloadRow(
                entry = items[index],
                onResume = { viewModel.resume(items[index].slug) },
                onCancel = { viewModel.cancel(items[index].slug) }
            )
        }
    }
}
