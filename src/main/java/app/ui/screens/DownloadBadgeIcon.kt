/*
 * Draws the filled download-done icon in the primary text color, with "Downloads" as its
 * accessibility description; the BoxScope parameter lets it serve as box content but is not read.
 */
package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import app.ui.theme.MarketColors

internal class DownloadBadgeIcon(
    private val colors: MarketColors,
) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
    ) {
        Icon(
            imageVector = Icons.Filled.DownloadDone,
            contentDescription = "Downloads",
            tint = colors.textPrimary,
        )
    }
}
