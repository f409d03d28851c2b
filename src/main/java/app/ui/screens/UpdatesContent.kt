/*
 * Fills the updates area of a box. An empty app list shows an "up to date" message, and any other
 * list shows a full-size lazy column. That column's items come from AppContentBuilder, which
 * receives the apps, the expanded flag, colors, view model, observed version and download maps,
 * and both callbacks.
 */
package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.download.DownloadEntry
import app.ui.components.CommonComponents.emptyState
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

@Composable
internal fun BoxScope.UpdatesContent(
    apps: List<App>,
    expanded: Boolean,
    colors: MarketColors,
    onOpenDetails: (App) -> Unit,
    viewModel: MarketplaceViewModel,
    installedVersions: State<Map<String, Int>>,
    downloadsState: State<Map<String, DownloadEntry>>,
    onUpdate: (App) -> Unit
)
{
    // Only an empty list shows the message, so a single pending app is enough to switch to the
    // list.
    if (apps.isEmpty()) {
        emptyState(
            icon = Icons.Filled.CheckCircle,
            title = "You're all up to date",
            subtitle = "All your VANTORA apps are on the latest version. New updates appear here automatically.",
            modifier = Modifier.padding(vertical = 60.dp)
        )
    } else {
        // The content padding scrolls with the items, so the first row starts 12dp down and the
        // list ends 44dp past the last row.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 12.dp, bottom = 44.dp),
        ) {
            // AppContentBuilder's arguments run in a different order from this function's
            // parameters: onUpdate is fourth and onOpenDetails last.
            AppContentBuilder(apps, expanded, colors, onUpdate, viewModel, installedVersions, downloadsState, onOpenDetails)(this)
        }
    }
}
