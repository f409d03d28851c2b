/*
 * Draws a tab's icon with the tab's label as its content description, so screen readers announce
 * the label; both variant branches render the same icon.
 */
package app.market.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icon of a navigation tab, labelled for accessibility. */
class TabIconContent(
    private val variant: Int,
    private val tab: NavTab,
) {

    @Composable
    fun renderIcon(scope: BoxScope) {
        when (variant) {
            0 -> {
                Icon(tab.icon, contentDescription = tab.label)
            }
            else -> {
                Icon(tab.icon, contentDescription = tab.label)
            }
        }
    }

}
