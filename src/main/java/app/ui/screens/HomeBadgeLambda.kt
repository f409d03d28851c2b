/*
 * Wraps an icon in a Material 3 BadgedBox whose badge shows count, with kind choosing both the
 * icon and the badge variant.
 */
package app.ui.screens

import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors
import app.market.navigation.BadgeContent

class HomeBadgeLambda(
    private val count: Int,
    private val colors: MarketColors,
    private val kind: Int,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Kind 0 pairs variant 4 with the notification icon; any other kind pairs variant 6 with
        // the download icon.
        when (kind) {
            0 -> BadgedBox(
                badge = { BadgeContent(variant = 4, count = count).renderBadgedBox(this) },
            ) {
                NotificationBadgeIcon(colors = colors)(this)
            }
            else -> BadgedBox(
                badge = { BadgeContent(variant = 6, count = count).renderBadgedBox(this) },
            ) {
                DownloadBadgeIcon(colors = colors)(this)
            }
        }
    }
}
