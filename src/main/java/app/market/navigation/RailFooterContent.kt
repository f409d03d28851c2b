/*
 * Fills a navigation rail's column with one NavigationRailItem per tab in NavTab.railTabs,
 * followed by a weighted spacer and a version label at the bottom. An item is selected when the
 * current route equals its route, and clicks run a remembered CallbackRunner over onSelect and the
 * tab. Icon and label come from TabBadgedIcon and TabLabel with kind 1. Colors follow the bottom
 * bar's scheme: the given color when selected, the theme's secondary text otherwise, and primary
 * at 18% alpha for the indicator.
 */
package app.market.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorTokens
import app.ui.theme.MarketColors

class RailFooterContent(
    private val theme: MarketColors,
    private val route: String?,
    private val onSelect: (NavTab) -> Unit,
    private val color: Color,
    private val updateCount: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Entering the ColumnScope brings its weight and align modifiers into reach, and both are
        // needed by the spacer and the version text below.
        with(scope) {
            NavTab.railTabs.forEach { item ->
                NavigationRailItem(
                    selected = route==item.route,
                    onClick = remember(onSelect, item) { CallbackRunner(onSelect, item) },
                    icon = { TabBadgedIcon(item, updateCount, 1)() },
                    label = { TabLabel(item, 1)() },
                    colors = NavigationRailItemDefaults.colors(
                        selectedIconColor = color,
                        selectedTextColor = color,
                        indicatorColor = ColorTokens.primary.copy(alpha = 0.18f),
                        unselectedIconColor = theme.textSecondary,
                        unselectedTextColor = theme.textSecondary,
                    ),
                )
            }
            // Push version footer to the bottom.
            Spacer(Modifier.weight(1f))
            // The version text is a string literal, so it has to be updated here by hand.
            Text(
                "v1.3.0",
                color = theme.textSecondary,
                fontSize = 10.sp,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 12.dp),
            )
        }
    }
}
