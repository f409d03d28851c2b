/*
 * Fills a screen's content area with the settings list. A full-size Box, inset by the caller's
 * padding, holds a CenteredMaxWidth block given 760 dp, and that block holds the SettingsList. All
 * state holders, the view model, readyCount and colors are only passed through to SettingsList.
 * Its result is then invoked with the block's receiver as this.
 */
package app.ui.screens

import app.ui.theme.MarketColors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.responsive.CenteredMaxWidth
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

class SettingsContentLambda(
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
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding is applied after fillMaxSize, so the full-size area is shrunk by innerPadding
        // rather than having the padding added on top.
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The receiver of this lambda is the this passed to the SettingsList result below.
            CenteredMaxWidth(widthDp = 760.dp) {
                // Arguments bind by name, so each field feeds the parameter of the same name
                // shown here, whatever the field order.
                SettingsList(
                    autoUpdateState = autoUpdateState,
                    viewModel = viewModel,
                    notifyUpdatesState = notifyUpdatesState,
                    wifiOnlyState = wifiOnlyState,
                    readyCount = readyCount,
                    clearConfirmState = clearConfirmState,
                    colors = colors,
                    versionInfoState = versionInfoState,
                    checkingState = checkingState,
                )(this)
            }
        }
    }
}
