package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.renroro.apps.ui.viewmodel.AppAction
import app.download.DownloadEntry

internal class AppActionButtonsContent(
    val action: AppAction,
    val uiState: DownloadEntry,
    val modifier: Modifier,
    val width: Dp,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val onLongClick: (() -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        // Passes every field by position in AppActionButton's order, so constructor order must
        // stay matched.
        AppActionButton(action, uiState, modifier, width, enabled, onClick, onLongClick)
    }
}
