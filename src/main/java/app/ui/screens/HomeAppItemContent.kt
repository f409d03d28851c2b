/*
 * Builds one row of the home app list. For the app at index it asks the view model for an action
 * and a download entry, formats a subtitle, and hands them to AppListRow with the callbacks.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.AppListRow
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

internal class HomeAppItemContent(
    private val apps: List<App>,
    private val viewModel: MarketplaceViewModel,
    private val horizontalPadding: Dp,
    private val onOpenDetails: (App) -> Unit,
    private val onUpdate: (App) -> Unit
)
{
    @Composable
    operator fun LazyItemScope.invoke(index: Int)
    {
        val app = apps[index]
        val action = viewModel.actionFor(app)
        val download = viewModel.entryFor(app.id)
        // A blank versionSafe falls back to versionCode, so versionCode 42 gives "v42 · " and then
        // the size label.
        val detail = "v${if (app.versionSafe.isBlank()) app.versionCode.toString() else app.versionSafe} · ${app.sizeLabel()}"
        // The primary button calls onUpdate, and the icon cancels by app id.
        AppListRow(
            app = app,
            action = action,
            download = download,
            onClick = { onOpenDetails(app) },
            onPrimary = { onUpdate(app) },
            onIconClick = { viewModel.cancel(app.id) },
            subtitle = detail,
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 2.dp)
        )
    }
}
