package app.market.navigation

import androidx.compose.runtime.Composable

/** Shows the bottom bar only while it is visible. */
class ConditionalTabContent(
    private val visible: Boolean,
    private val label: String,
    private val count: Int,
    private val action: (NavTab) -> Unit,
) {

    @Composable
    fun renderTab() {
        // When not visible, the bar is not composed at all.
        if (visible) {
            MarketBottomBar(label, count, action)
        }
    }

}
