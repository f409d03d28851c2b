/*
 * Draws the bold "Downloads" label in the accent color taken from the supplied MarketColors.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.MarketColors

internal class DownloadsTitle(
    private val colors: MarketColors
) {
    @Composable
    operator fun invoke(
    ) {
        // Other text styling comes from Text's defaults.
        Text(
            "Downloads",
            color = colors.accent,
            fontWeight = FontWeight.Bold
        )
    }
}
