/*
 * Draws the filled download icon, tinted with the theme's primary text color.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors

internal class LibraryDownloadIcon(private val colors: MarketColors) {
    @Composable
    operator fun invoke() {
        // "Downloads" is the icon's content description for accessibility services.
        Icon(Icons.Filled.Download, "Downloads", tint = colors.textPrimary)
    }
}
