/*
 * Fills a Material 3 BadgedBox for one tab. It gives its badge slot and its icon slot content
 * objects built with the same tab and the same kind. Only the badge receives the update count.
 */
package app.market.navigation

import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/**
 * Renders one tab icon with its badge, for the bottom bar or the rail.
 */
class TabBadgedIcon(
    private val item: NavTab,
    private val updateCount: Int,
    private val kind: Int,
) {
    /** Kind 0 serves the bottom bar, any other kind the rail. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Kind 0 selects the bottom-bar pair. Any other value, for example 5, is sent to both
        // slots as 1.
        if (kind == 0) {
            // Badge and icon get the same kind, so both use bottom-bar styling together.
            BadgedBox(
                badge = { BadgedBoxContent(0, item, updateCount).renderBadgedBox(this) },
                content = { TabIconContent(0, item).renderIcon(this) }
            )
        } else {
            // Every kind other than 0 is passed on as 1, so badge and icon always agree.
            BadgedBox(
                badge = { BadgedBoxContent(1, item, updateCount).renderBadgedBox(this) },
                content = { TabIconContent(1, item).renderIcon(this) }
            )
        }
    }
}
