/*
 * Puts a count badge on a tab only when that tab is Updates and the count is positive; otherwise
 * the box gets no badge. The variant maps 0, 1 and anything else to BadgeContent variants 0, 1 and
 * 2, so only variant 1 gives the smaller 8 sp text.
 */
package app.market.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

/** Badge on the updates tab, shown while updates are pending. */
class BadgedBoxContent(
    private val variant: Int,
    private val tab: NavTab,
    private val count: Int,
) {

    @Composable
    fun renderBadgedBox(scope: BoxScope) {
        when (variant) {
            0 -> {
                if (tab == NavTab.Updates && count > 0) {
                    Badge { BadgeContent(0, count).renderBadge(this) }
                }
            }
            1 -> {
                if (tab == NavTab.Updates && count > 0) {
                    Badge { BadgeContent(1, count).renderBadge(this) }
                }
            }
            else -> {
                if (tab == NavTab.Updates && count > 0) {
                    Badge { BadgeContent(2, count).renderBadge(this) }
                }
            }
        }
    }

}
