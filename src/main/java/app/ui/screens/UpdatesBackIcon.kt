/*
 * Draws the filled back-arrow icon, tinted with the theme's primary text color.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors

internal class UpdatesBackIcon(private val colors: MarketColors) {
    @Composable
    operator fun invoke() {
        // "Back" is the icon's content description for accessibility services.
        Icon(Icons.Filled.ArrowBack, "Back", tint = colors.textPrimary)
    }
}
