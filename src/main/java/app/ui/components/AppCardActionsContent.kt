package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.AppAction
import app.download.DownloadEntry

internal class AppCardActionsContent(
    val app: App,
    val action: AppAction,
    val download: DownloadEntry,
    val onInstall: () -> Unit,
    val onOpen: () -> Unit,
    val onShare: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        // A card tap opens the app and the button installs it. AppCard has no share or enabled
        // slot, so those two are not passed.
        AppCard(app, action, download, onClick = onOpen, onPrimary = onInstall, modifier = modifier)
    }
}
