/*
 * Draws a numeric count badge, either as a whole Material badge or as just its text.
 * renderBadgedBox wraps the count in a Badge and hands the text to a new BadgeContent, whose
 * variant picks the font size, so the outer variant only chooses the inner one.
 */
package app.market.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** Count badge of the navigation bars and the home top bar. */
class BadgeContent(
    private val variant: Int,
    private val count: Int,
) {

    @Composable
    fun renderBadgedBox(scope: BoxScope) {
        when (variant) {
            4 -> {
                // A zero or negative count draws nothing, so no empty badge appears.
                if (count > 0) {
                    Badge { BadgeContent(3, count).renderBadge(this) }
                }
            }
            else -> {
                if (count > 0) {
                    Badge { BadgeContent(5, count).renderBadge(this) }
                }
            }
        }
    }


    @Composable
    fun renderBadge(scope: RowScope) {
        when (variant) {
            0 -> {
                Text(count.toString(), fontSize = 9.sp)
            }
            1 -> {
                // Variant 1 is the only one drawn at 8 sp; every other variant uses 9 sp.
                Text(count.toString(), fontSize = 8.sp)
            }
            2 -> {
                Text(count.toString(), fontSize = 9.sp)
            }
            3 -> {
                Text(count.toString(), fontSize = 9.sp)
            }
            else -> {
                Text(count.toString(), fontSize = 9.sp)
            }
        }
    }

}
