/*
 * Lays out the Updates screen: it applies the scaffold's inner padding, fills the space and
 * centres the content at up to 900dp wide. Every value it holds goes to UpdatesContent unchanged.
 * Construction fixes the app list, layout flag, colours and callbacks, and invoke takes the
 * current padding on each call.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.responsive.CenteredMaxWidth
import app.download.DownloadEntry
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * Keeps only its constructor values and no state of its own between calls.
 */
internal class UpdatesScreenContent(
    private val apps: List<App>,
    private val expanded: Boolean,
    private val colors: MarketColors,
    private val onOpenDetails: (App) -> Unit,
    private val viewModel: MarketplaceViewModel,
    private val installedVersions: State<Map<String, Int>>,
    private val downloadsState: State<Map<String, DownloadEntry>>,
    private val onUpdate: (App) -> Unit,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // fillMaxSize comes before padding, so the Box fills the area and its content is inset by
        // innerPadding on every side.
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            CenteredMaxWidth(900.dp) {
                // The installed versions and downloads are passed as State objects, not values, so
                // they are read inside UpdatesContent rather than here.
                UpdatesContent(
                    apps = apps,
                    expanded = expanded,
                    colors = colors,
                    onOpenDetails = onOpenDetails,
                    viewModel = viewModel,
                    installedVersions = installedVersions,
                    downloadsState = downloadsState,
                    onUpdate = onUpdate,
                )
            }
        }
    }
}
