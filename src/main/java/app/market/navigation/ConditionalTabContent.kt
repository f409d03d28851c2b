package app.market.navigation

import androidx.compose.runtime.Composable

/** Shows the bottom bar only while it is visible. */
class ConditionalTabContent(
    private val visible: Boolean,
    private val route: String,
    private val updateCount: Int,
    private val onSelect: (NavTab) -> Unit,
) {

    @Composable
    fun renderTab() {
        // When not visible, the bar is not composed at all.
        if (visible) {
            MarketBottomBar(route, updateCount, onSelect)
        }
    }

}
