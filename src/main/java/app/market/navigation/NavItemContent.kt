/*
 * Picks the navigation layout by kind and hands it the same route, updateCount and onSelect: 0
 * gives MarketBottomBar, 1 gives MarketRail, and any other value gives MarketSidebar.
 */
package app.market.navigation

import androidx.compose.runtime.Composable

class NavItemContent(
    private val route: String?,
    private val updateCount: Int,
    private val onSelect: (NavTab) -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when(kind) {
            0 -> MarketBottomBar(route=route, updateCount=updateCount, onSelect=onSelect)
            1 -> MarketRail(route=route, updateCount=updateCount, onSelect=onSelect)
            else -> MarketSidebar(route=route, updateCount=updateCount, onSelect=onSelect)
        }
    }
}
