/*
 * Shows the notification bell icon, tinted with the theme's onSurface colour, inside a box.
 */
package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors

internal class NotificationBadgeIcon(private val colors: MarketColors) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Accessibility services read this icon as "Updates", because a content description is
        // set.
        Icon(Icons.Filled.Notifications, contentDescription = "Updates", tint = colors.onSurface)
    }
}
