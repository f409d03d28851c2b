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
    private val cacheState: State<Boolean>,
    private val viewModel: MarketplaceViewModel,
    private val progressState: State<Boolean>,
    private val updateState: State<Boolean>,
    private val changedFlags: Int,
    private val dialogState: MutableState<Boolean>,
    private val navigator: MarketColors,
    private val checkingState: State<com.renroro.apps.data.model.VersionInfo?>,
    private val errorState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding comes after fillMaxSize, so the Box fills the space first and then insets its
        // content by innerPadding.
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Caps the list at 760 dp so wide screens still get a narrow column.
            CenteredMaxWidth(widthDp = 760.dp) {
                // Arguments bind by name, so each field feeds the differently named parameter
                // shown here, not one in field order.
                SettingsList(
                    darkModeState = cacheState,
                    viewModel = viewModel,
                    notificationsState = progressState,
                    syncState = updateState,
                    selectedTab = changedFlags,
                    expandedState = dialogState,
                    colors = navigator,
                    languageState = checkingState,
                    dialogState = errorState,
                )(this)
            }
        }
    }
}
