/*
 * Shows one app's detail view as a full-size scrolling list. The class captures the app, layout
 * width flag, installed version, current action, download entry, click handler, view model and
 * colours when it is constructed. When invoked inside a box, it passes all of them, in that order,
 * to AppContentBuilder, which supplies the list's items.
 */
package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.download.DownloadEntry
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.AppAction
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import app.ui.theme.MarketColors
import app.ui.common.AppClickHandler

/**
 * Hosts the app detail LazyColumn. installedVersion may be null and is forwarded as it is.
 */
internal class AppDetailList(
    private val app: App,
    private val wide: Boolean,
    private val installedVersion: Int?,
    private val action: AppAction,
    private val download: DownloadEntry?,
    private val onClick: AppClickHandler,
    private val viewModel: MarketplaceViewModel,
    private val colors: MarketColors,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // AppContentBuilder is passed directly as the LazyColumn content, so it must be usable as
        // a LazyListScope receiver function. The extra 52dp at the bottom lets the last item
        // scroll clear of the screen edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 12.dp, bottom = 52.dp),
            content = AppContentBuilder(
                app,
                wide,
                installedVersion,
                action,
                download,
                onClick,
                viewModel,
                colors,
            ),
        )
    }
}
