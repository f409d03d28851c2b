package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.AppAction
import app.download.DownloadEntry

internal class AppCardActionsContent(
    val app: App,
    val action: AppAction,
    val uiState: DownloadEntry,
    val onInstall: () -> Unit,
    val onOpen: () -> Unit,
    val onShare: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Forwards all fields by position to AppCard; constructor order must stay in step with
        // AppCard's parameters.
        AppCard(app, action, uiState, onInstall, onOpen, onShare, modifier, enabled)
    }
}
