/*
 * Draws the filled share icon, tinted with the text color of the given color set and labeled
 * "Share" for accessibility.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors

internal class ShareIconContent(private val colors: MarketColors) {
    @Composable
    operator fun invoke() {
        Icon(Icons.Filled.Share, "Share", tint = colors.textColor)
    }
}
