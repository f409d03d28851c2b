package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.AppAction
import app.download.DownloadEntry

internal class AppSectionContent(
    val app: App,
    val action: AppAction,
    val uiState: DownloadEntry,
    val onInstall: () -> Unit,
    val onOpen: () -> Unit,
    val onShare: () -> Unit,
    val downloadHint: String?,
    val content: @Composable () -> Unit,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Forwards fields by position to AppListRow; a null downloadHint is passed through
        // unchanged.
        AppListRow(app, action, uiState, onInstall, onOpen, onShare, downloadHint, content, modifier)
    }
}
