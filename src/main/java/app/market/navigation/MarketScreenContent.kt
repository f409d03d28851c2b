package app.market.navigation

import androidx.compose.runtime.Composable
import app.di.LaunchTarget
import com.renroro.apps.ui.navigation.MarketApp

class MarketScreenContent(
    private val state: LaunchTarget,
    private val onClick: () -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Every kind renders the same screen with the given state and click handler.
        MarketApp(launchTarget = state, onLaunchHandled = onClick)
    }
}
