package app.ui.marketplace

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.market.navigation.MarketListLambda
import app.ui.common.AppClickHandler
import app.ui.screens.SearchResultCountItem
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

// Content of the marketplace LazyColumn: a header row followed by one row per app.
fun marketListContent(
    colors: MarketColors,
    apps: State<List<App>?>,
    viewModel: MarketplaceViewModel,
    onAppClick: AppClickHandler,
    onInstallClick: AppClickHandler,
): LazyListScope.() -> Unit = {
    if (apps.value != null) item { SearchResultCountItem(colors, apps) }
    val value = apps.value.orEmpty()
    items(value.size) { index -> MarketListLambda(viewModel, apps, onAppClick, onInstallClick)(this, index) }
}
