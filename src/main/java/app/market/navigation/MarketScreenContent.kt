package app.market.navigation

import androidx.compose.runtime.Composable
import app.di.LaunchTarget

class MarketScreenContent(
    private val state: LaunchTarget,
    private val onClick: () -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Every kind renders the same screen with the given state and click handler.
        marketApp(state=state, onClick=onClick)
    }
}
