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
    private val tabState: MutableState<Boolean>,
    private val searchHolder: MarketColors,
    private val searchResults: androidx.compose.runtime.State<com.renroro.apps.data.model.VersionInfo?>,
    private val searchQuery: MutableState<Boolean>
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    /**
     * Adds twelve items in a fixed order, each as its own LazyColumn item, so the order of these
     * calls is the order on screen.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { HomeComposables.preferencesHeader(this) }
        // Each section gets its own number and state: 1 with featuredState, 2 with popularState, 3
        // with recentState.
        lazyColumn.item { ScreenSectionLambda(1, featuredState, viewModel)(this) }
        lazyColumn.item { ScreenSectionLambda(2, popularState, viewModel)(this) }
        lazyColumn.item { ScreenSectionLambda(3, recentState, viewModel)(this) }
        lazyColumn.item(content = SmallSpacerItem.instance)
        lazyColumn.item { HomeComposables.settingsStorageItem(this) }
        lazyColumn.item { ClearDownloadsItemLambda(tabState, tabIndex)(this) }
        lazyColumn.item { HomeComposables.settingsSpacerItem(this) }
        lazyColumn.item { HomeComposables.aboutItem(this) }
        lazyColumn.item { SettingsCardItem(searchHolder)(this) }
        lazyColumn.item(content = SmallSpacerItem.instance)
        lazyColumn.item { VersionRowItemLambda(searchQuery, searchResults, searchHolder, viewModel).invoke(this) }
    }
}
