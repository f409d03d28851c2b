package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.renroro.apps.ui.viewmodel.AppAction
import app.download.DownloadEntry

internal class AppActionButtonsContent(
    val action: AppAction,
    val download: DownloadEntry,
    val modifier: Modifier,
    val height: Dp,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val onLongClick: (() -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        // height is the button's size (AppActionButton's height). AppActionButton has no enabled
        // flag and no long press, so those two are not passed.
        AppActionButton(action, download, modifier, height = height, onPrimary = onClick)
    }
}
