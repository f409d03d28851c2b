/*
 * Renders one download entry of a lazy list as a card that holds a DownloadRow, with its callbacks
 * picked by mode. Each callback reads items[index].slug only when it runs and passes that slug to
 * the view model. Any callback not passed is null, so the row gets only the handlers the mode
 * supplies.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.download.DownloadEntry
import app.ui.theme.MarketColors
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

internal class DownloadItemsContent(
    private val mode: Int,
    private val items: List<DownloadEntry>,
    private val viewModel: MarketplaceViewModel
)
{
    /**
     * Reads items[index] directly, so index must lie in 0 until items.size, or the lookup throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int)
    {
        // The row is the content of a card, one card per entry.
        Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = MarketColors.current.card))
        {
        // Mode 0 offers only cancel; any other mode offers resume and remove.
        when (mode)
        {
            // Here the cancel call goes through the onRemove slot, so the row's remove control
            // cancels the download.
            0 -> DownloadRow(items[index], MarketColors.current, onRemove = { viewModel.cancel(items[index].slug) }, onResume = null, onInstall = null, onCancel = null, onRetry = null)(this)
            else -> DownloadRow(
                items[index], MarketColors.current,
                onResume = { viewModel.resume(items[index].slug) },
                onRemove = { viewModel.remove(items[index].slug) },
                onInstall = null, onCancel = null, onRetry = null
            )(this)
        }
        }
    }
}
