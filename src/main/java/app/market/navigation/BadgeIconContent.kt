/*
 * Renders a single navigation tab's icon with the tab label as its content description and a fixed
 * 22 dp width, tinted with the caller-supplied color when selected and with the theme's secondary
 * text color otherwise.
 */
package app.market.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.MarketColors

class BadgeIconContent(
    private val item: NavTab,
    private val selected: Boolean,
    private val color: Color,
    private val theme: MarketColors,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        Icon(
            item.icon,
            contentDescription = item.label,
            modifier = Modifier.width(22.dp),
            tint = if (selected) color else theme.textSecondary,
        )
    }
}
