package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.theme.MarketColors
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import kotlin.jvm.internal.Lambda

class MarketplaceListContent(
    private val featuredState: androidx.compose.runtime.State<*>,
    private val viewModel: MarketplaceViewModel,
    private val popularState: androidx.compose.runtime.State<*>,
    private val recentState: androidx.compose.runtime.State<*>,
    private val tabIndex: Int,
    private val tabState: MutableState<*>,
    private val searchHolder: MarketColors,
    private val searchResults: androidx.compose.runtime.State<*>,
    private val searchQuery: MutableState<*>
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    /**
     * Adds twelve items in a fixed order, each as its own LazyColumn item, so the order of these
     * calls is the order on screen.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = HomeComposables.TabRowLambda)
        // Each section gets its own number and state: 1 with featuredState, 2 with popularState, 3
        // with recentState.
        lazyColumn.item(content = ScreenSectionLambda(1, featuredState, viewModel))
        lazyColumn.item(content = ScreenSectionLambda(2, popularState, viewModel))
        lazyColumn.item(content = ScreenSectionLambda(3, recentState, viewModel))
        lazyColumn.item(content = HomeComposables.ListItemLambda)
        lazyColumn.item(content = HomeComposables.SpacerLambda)
        lazyColumn.item(content = ClearDownloadsItemLambda(tabState, tabIndex))
        lazyColumn.item(content = HomeComposables.LazyListItemLambda)
        lazyColumn.item(content = HomeComposables.CardContentLambda)
        lazyColumn.item(content = SettingsCardItem(searchHolder))
        lazyColumn.item(content = HomeComposables.VersionHeaderLambda)
        lazyColumn.item(content = VersionRowItemLambda(searchQuery, searchResults, searchHolder, viewModel))
    }
}
