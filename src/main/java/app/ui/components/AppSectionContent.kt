package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.AppAction
import app.download.DownloadEntry

internal class AppSectionContent(
    val app: App,
    val action: AppAction,
    val download: DownloadEntry,
    val onInstall: () -> Unit,
    val onOpen: () -> Unit,
    val onShare: () -> Unit,
    val downloadHint: String?,
    val content: @Composable () -> Unit,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // A row tap opens the app and the button installs it; AppListRow has no share slot. A null
        // downloadHint is passed through unchanged.
        AppListRow(app, action, download, onClick = onOpen, onPrimary = onInstall, subtitle = downloadHint, trailing = content, modifier = modifier)
    }
}
