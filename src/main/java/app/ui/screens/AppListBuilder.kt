package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.download.DownloadEntry
import app.market.navigation.MarketListLambda
import app.ui.components.CommonComponents.sectionHeader
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

internal class AppListBuilder(
    private val installed: List<App>,
    private val available: List<App>,
    private val wide: Boolean,
    private val viewModel: MarketplaceViewModel,
    private val onOpenDetails: (App) -> Unit,
    private val onUpdate: (App) -> Unit
) : (LazyListScope) -> Unit
{
    override fun invoke(scope: LazyListScope) = with(scope)
    {
        // With nothing installed the empty item stands in for the installed section; the
        // available apps still follow it.
        if (installed.isEmpty())
        {
            item { LibraryComposables.libraryEmptyItem(this) }
        }
        if (installed.isNotEmpty())
        {
            item { InstalledCountItem(installed, wide)(this) }
            // Emits one lazy item per installed app, rendered by index.
            items(installed.size) { MarketListLambda(installed, viewModel, onOpenDetails, onUpdate).invoke(this, it) }
        }
        if (available.isNotEmpty())
        {
            item {
                // Sits 20dp below the installed apps when present, and 8dp when it is the first
                // section.
                sectionHeader(
                    title = "Available",
                    count = available.size,
                    modifier = Modifier.padding(
                        horizontal = if (wide) 24.dp else 16.dp,
                        vertical = if (installed.isEmpty()) 8.dp else 20.dp
                    )
                )
            }
            // All available entries go into one list item rather than one item each.
            item { ShelfRowItemLambda(available, wide, viewModel, onOpenDetails, onUpdate, 1).renderItem(this) }
        }
    }
}
