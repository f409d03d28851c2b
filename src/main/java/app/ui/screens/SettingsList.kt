/*
 * Shows the settings screen as a full-size lazy list. The toggle states, version info and ready
 * count are read-only inputs, while the clear confirmation and checking flags are MutableState
 * values. All of them go unchanged to MarketplaceListContent, which builds the items, so writes
 * made there to the mutable flags reach whoever owns them.
 */
package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import app.ui.theme.MarketColors

/**
 * readyCount is a plain Int, unlike the other inputs, so a new count only shows when a new
 * SettingsList is created.
 */
internal class SettingsList(
    private val autoUpdateState: State<Boolean>,
    private val viewModel: MarketplaceViewModel,
    private val notifyUpdatesState: State<Boolean>,
    private val wifiOnlyState: State<Boolean>,
    private val readyCount: Int,
    private val clearConfirmState: MutableState<Boolean>,
    private val colors: MarketColors,
    private val versionInfoState: State<com.renroro.apps.data.model.VersionInfo?>,
    private val checkingState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // The 44dp bottom padding lets the last settings row scroll clear of the screen edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 12.dp, bottom = 44.dp),
            content = MarketplaceListContent(
                autoUpdateState,
                viewModel,
                notifyUpdatesState,
                wifiOnlyState,
                readyCount,
                clearConfirmState,
                colors,
                versionInfoState,
                checkingState,
            ),
        )
    }
}
