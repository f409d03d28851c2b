package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import app.download.DownloadEntry
import app.ui.components.AppListRow

internal class UpdateItemContent(
    private val apps: List<App>,
    private val viewModel: MarketplaceViewModel,
    private val installedVersions: State<Map<String, Int>>,
    private val downloadsState: State<Map<String, DownloadEntry>>,
    private val onOpenDetails: (App) -> Unit,
    private val onUpdate: (App) -> Unit
)
{
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int)
    {
        val app = apps[index]
        // An app missing from the installedVersions map is shown as v0 rather than failing.
        val installedVersion = installedVersions.value[app.pkg] ?: 0
        val action = viewModel.actionFor(app)
        // Looks the download up by app id in the observed map first, then falls back to the view
        // model; cancelling uses the id as well.
        val download = downloadsState.value[app.id] ?: viewModel.entryFor(app.id)
        AppListRow(
            app = app,
            action = action,
            download = download,
            onClick = { onOpenDetails(app) },
            onPrimary = { onUpdate(app) },
            onIconClick = { viewModel.cancel(app.id) },
            subtitle = "Installed: v$installedVersion  ·  Available: v${app.versionCode}",
        )
    }
}
