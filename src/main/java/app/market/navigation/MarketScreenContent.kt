package app.market.navigation

import androidx.compose.runtime.Composable
import app.di.LaunchTarget
import com.renroro.apps.ui.navigation.MarketApp

class MarketScreenContent(
    private val launchTarget: LaunchTarget,
    private val onLaunchHandled: () -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Every kind renders the same screen with the given launchTarget and launch handler.
        MarketApp(launchTarget = launchTarget, onLaunchHandled = onLaunchHandled)
    }
}
