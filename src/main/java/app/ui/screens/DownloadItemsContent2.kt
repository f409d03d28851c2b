package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.download.DownloadEntry
import app.ui.components.DownloadRow
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

@Composable
fun LazyItemScope.DownloadItem(
    type: Int,
    entries: List<DownloadEntry>,
    onOpenDetail: (App) -> Unit,
    viewModel: MarketplaceViewModel,
    position: Int,
) {
    // Both branches read entries[position], so position must be a valid index into entries.
    if (type == 0) {
        // Type 0 uses action kind 3, and every other type uses kind 4.
        DownloadRow(
            entry = entries[position],
            onRowClick = ListItemClickAction(position, 0, entries, onOpenDetail),
            onPrimaryAction = DownloadActionCallback(viewModel, entries, position, 3),
        )
    } else {
        DownloadRow(
            entry = entries[position],
            primaryActionLabel = ListItemClickAction(position, 1, entries, onOpenDetail),
            onPrimaryAction = DownloadActionCallback(viewModel, entries, position, 4),
        )
    }
}
