/*
 * Fills the settings LazyColumn with a fixed run of twelve items: a preferences header, three
 * numbered sections, storage and clear-downloads items, about and settings-card items, and a
 * version row, with spacers between groups. Every item is added on each invoke in the same order,
 * with no conditions, so the item positions never shift.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.theme.MarketColors
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import kotlin.jvm.internal.Lambda

class MarketplaceListContent(
    private val autoUpdateState: androidx.compose.runtime.State<*>,
    private val viewModel: MarketplaceViewModel,
    private val notifyUpdatesState: androidx.compose.runtime.State<*>,
    private val wifiOnlyState: androidx.compose.runtime.State<*>,
    private val readyCount: Int,
    private val clearConfirmState: MutableState<Boolean>,
    private val colors: MarketColors,
    private val versionInfoState: androidx.compose.runtime.State<com.renroro.apps.data.model.VersionInfo?>,
    private val checkingState: MutableState<Boolean>
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { SettingsComposables.preferencesHeader(this) }
        // Each section gets its own number and state: 1 with autoUpdateState, 2 with notifyUpdatesState, 3
        // with wifiOnlyState.
        lazyColumn.item { ScreenSectionLambda(1, autoUpdateState, viewModel)(this) }
        lazyColumn.item { ScreenSectionLambda(2, notifyUpdatesState, viewModel)(this) }
        lazyColumn.item { ScreenSectionLambda(3, wifiOnlyState, viewModel)(this) }
        // SmallSpacerItem.instance is a shared content object, passed directly without a wrapping
        // lambda.
        lazyColumn.item(content = SmallSpacerItem.instance)
        lazyColumn.item { SettingsComposables.settingsStorageItem(this) }
        // clearConfirmState is handed over as MutableState, so this item gets writable confirm
        // state. readyCount is a plain Int captured when this builder was made.
        lazyColumn.item { ClearDownloadsItemLambda(clearConfirmState, readyCount)(this) }
        lazyColumn.item { SettingsComposables.settingsSpacerItem(this) }
        lazyColumn.item { SettingsComposables.aboutItem(this) }
        lazyColumn.item { SettingsCardItem(colors)(this) }
        lazyColumn.item(content = SmallSpacerItem.instance)
        // The version row gets checkingState as MutableState alongside the read-only
        // versionInfoState, whose value may be null.
        lazyColumn.item { VersionRowItemLambda(checkingState, versionInfoState, colors, viewModel).invoke(this) }
    }
}
