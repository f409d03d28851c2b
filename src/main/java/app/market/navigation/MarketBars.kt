/*
 * Draws the store's navigation chrome on the theme's surface color: a bottom bar for compact
 * widths, a rail for wide layouts, and a sidebar that reuses the rail. Each one passes the current
 * route, the select callback and the update count to an item builder, which returns a lambda
 * invoked with the bar's or rail's scope.
 */
package app.market.navigation

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationRail
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors

/** Bottom bar of compact widths; [updateCount] is the number its Updates badge shows. */
@Composable
fun MarketBottomBar(route: String?, updateCount: Int, onSelect: (NavTab) -> Unit) {
    val theme = MarketColors.current
    NavigationBar(containerColor = theme.surface) {
        // Invoked with the bar's RowScope, so the items can lay themselves out within it.
        BottomBarItems(route, onSelect, theme.primary, theme, updateCount)(this)
    }
}

/** Navigation rail of wide layouts: the logo on top, the tabs, the version at the bottom. */
@Composable
fun MarketRail(route: String?, updateCount: Int, onSelect: (NavTab) -> Unit) {
    val theme = MarketColors.current
    // The header and content lambdas run in the rail's ColumnScope, which is passed on to the
    // builders.
    NavigationRail(containerColor = theme.surface, header = { RailLogoContent(theme)(this) }) {
        RailFooterContent(theme, route, onSelect, theme.primary, updateCount)(this)
    }
}

/** The sidebar layout shows the rail. */
@Composable
fun MarketSidebar(route: String?, updateCount: Int, onSelect: (NavTab) -> Unit) = MarketRail(route, updateCount, onSelect)
