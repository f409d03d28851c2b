package app.market.navigation

import androidx.compose.runtime.Composable

class NavItemContent(
    private val route: String?,
    private val index: Int,
    private val onSelect: (NavTab) -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Kind 0 picks the bottom bar, 1 the rail, and any other kind the sidebar.
        when(kind) {
            0 -> MarketBottomBar(route=route, index=index, onSelect=onSelect)
            1 -> MarketRail(route=route, index=index, onSelect=onSelect)
            else -> MarketSidebar(route=route, index=index, onSelect=onSelect)
        }
    }
}
