/*
 * Emits the bottom navigation bar's items into a RowScope, one NavigationBarItem per tab in
 * bottomTabs, each selected when the current route equals that tab's route. Icon and label are
 * delegated to TabBadgedIcon and TabLabel with kind 0, and updateCount is passed only to the icon.
 */
package app.market.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorTokens
import app.ui.theme.MarketColors

/**
 * Bottom-bar items, one per entry of [bottomTabs]. Selected items use
 * [color]; the indicator fill is [ColorTokens.primary] at 18% alpha.
 */
class BottomBarItems(
    private val route: String?,
    private val onSelect: (NavTab) -> Unit,
    private val color: Color,
    private val theme: MarketColors,
    private val updateCount: Int,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        with(scope) {
            // Each click handler is a CallbackRunner created under remember, keyed on onSelect and
            // the tab, so recompositions reuse the same instance until either key changes, which
            // keeps onClick stable.
            bottomTabs.forEach { item ->
                NavigationBarItem(
                    selected = route==item.route,
                    onClick = remember(onSelect, item) { CallbackRunner(onSelect, item) },
                    icon = { TabBadgedIcon(item, updateCount, 0)() },
                    label = { TabLabel(item, 0)() },
                    colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = color,
                        selectedTextColor = color,
                        indicatorColor = ColorTokens.primary.copy(alpha = 0.18f),
                        unselectedIconColor = theme.textSecondary,
                        unselectedTextColor = theme.textSecondary,
                    ),
                )
            }
        }
    }
}
