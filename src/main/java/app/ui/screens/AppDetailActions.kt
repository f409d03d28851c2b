/*
 * Builds the action row for an app detail list item: a primary action button that takes all
 * remaining width, plus a second icon button that appears only while a download is in progress and
 * has a tracked entry.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.download.DownloadEntry
import app.ui.components.AppActionButton
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.AppAction
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * Returns a lambda instead of drawing directly, so the caller can pass it as lazy list item
 * content. Each returned lambda keeps the arguments it was built with. Horizontal padding is 24dp
 * when isWide, else 16dp.
 */
internal fun AppDetailActions(
    isWide: Boolean,
    action: AppAction,
    state: DownloadEntry?,
    onClick: (App) -> Unit,
    app: App,
    viewModel: MarketplaceViewModel,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = (if (isWide) 24 else 16).dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.weight(1F).height(56.dp),
        ) {
            // Both handlers act on the same app: the primary press goes through onClick, and the
            // icon press goes through the view model with last argument 0.
            AppActionButton(
                action,
                state,
                onPrimary = AppActionWrapper(onClick, app, 0),
                onIconClick = AppCommandWrapper(viewModel, app, 0),
            )
        }
        // The extra button needs both checks, so a DOWNLOADING action with a null state shows only
        // the main button.
        if (action == AppAction.DOWNLOADING) {
            if (state != null) {
                Spacer(Modifier.width(10.dp))
                IconButton(
                    AppCommandWrapper(viewModel, app, 1),
                    content = SingletonLambdas.pauseIcon,
                )
            }
        }
    }
}
